/*
 * Wraps an already created Socket so that reads go through a SniffingInputStream while other calls
 * reach the wrapped socket. Each overridden accessor, option setter, shutdown and close forwards
 * to the socket field. getInputStream hands out one lazily built stream that every caller shares.
 * The cancellation flag and logger are only stored here; this object is passed to SshTunnelTask,
 * which builds the stream. Methods not overridden here, such as connect and bind, run Socket's own
 * code against this object's unused base state rather than against the wrapped socket.
 */
package app.dispatch2;

import androidx.lifecycle.SshTunnelTask;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;


import net.ralmero.AtomicFlag;


import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.channels.SocketChannel;

public final class ProxySocket extends Socket {

    /**
     * The live connection: state reported by the overridden methods comes from it, not from the
     * base Socket this class extends.
     */
    public final Socket socket;

    /**
     * Stored as given and may be null; nothing in this class reads it.
     */
    public final AtomicFlag cancellationSignal;

    /**
     * Fixed to the shared SshBannerSniffer singleton, because the constructor takes no sniffer
     * argument.
     */
    public final ProtocolSniffer protocolSniffer;

    /**
     * May be null; it is only stored here.
     */
    public final Logger logger;

    /**
     * Built on the first getInputStream call and then cached. Kotlin's default lazy is
     * synchronized, so concurrent first calls still build a single instance.
     */
    public final Lazy lazyInput;

    /**
     * Only socket is null-checked; cancellationSignal and logger are stored as given.
     */
    public ProxySocket(Socket socket, AtomicFlag cancellationSignal, Logger logger) {
        // A null socket fails here with NullPointerException rather than on the first forwarded
        // call.
        Intrinsics.checkNotNullParameter(socket, "socket");
        this.socket = socket;
        this.cancellationSignal = cancellationSignal;
        this.protocolSniffer = SshBannerSniffer.INSTANCE;
        this.logger = logger;
        // getInputStream casts this lazy value to SniffingInputStream, so SshTunnelTask must produce one.
        // Reusing one instance keeps its pending data and state consistent across calls.
        this.lazyInput = LazyKt.lazy(new SshTunnelTask(4, this));
    }

    @Override
    public final void close() throws IOException {
        // Closes only the wrapped socket; the lazily built input stream is not closed separately.
        this.socket.close();
    }

    @Override
    public final SocketChannel getChannel() {
        return this.socket.getChannel();
    }

    @Override
    public final InetAddress getInetAddress() {
        InetAddress inetAddress = this.socket.getInetAddress();
        // The wrapped socket returns null when it is not connected, so this check throws
        // NullPointerException instead of passing null on.
        Intrinsics.checkNotNullExpressionValue(inetAddress, "getInetAddress(...)");
        return inetAddress;
    }

    @Override
    public final InputStream getInputStream() {
        // The cast throws ClassCastException if the lazy value is any other type. Reads here go
        // through SniffingInputStream, which discards data ahead of the SSH banner.
        return (SniffingInputStream) this.lazyInput.getValue();
    }

    @Override
    public final boolean getKeepAlive() throws SocketException {
        return this.socket.getKeepAlive();
    }

    @Override
    public final InetAddress getLocalAddress() {
        InetAddress localAddress = this.socket.getLocalAddress();
        Intrinsics.checkNotNullExpressionValue(localAddress, "getLocalAddress(...)");
        return localAddress;
    }

    @Override
    public final int getLocalPort() {
        return this.socket.getLocalPort();
    }

    @Override
    public final SocketAddress getLocalSocketAddress() {
        SocketAddress localSocketAddress = this.socket.getLocalSocketAddress();
        // getLocalSocketAddress yields null for an unbound socket, so this throws in that case.
        Intrinsics.checkNotNullExpressionValue(localSocketAddress, "getLocalSocketAddress(...)");
        return localSocketAddress;
    }

    @Override
    public final boolean getOOBInline() throws SocketException {
        return this.socket.getOOBInline();
    }

    @Override
    public final OutputStream getOutputStream() throws IOException {
        OutputStream outputStream = this.socket.getOutputStream();
        // Writes bypass the sniffing stream and go straight to the wrapped socket's output.
        Intrinsics.checkNotNullExpressionValue(outputStream, "getOutputStream(...)");
        return outputStream;
    }

    @Override
    public final int getPort() {
        return this.socket.getPort();
    }

    @Override
    public final int getReceiveBufferSize() throws SocketException {
        return this.socket.getReceiveBufferSize();
    }

    @Override
    public final SocketAddress getRemoteSocketAddress() {
        SocketAddress remoteSocketAddress = this.socket.getRemoteSocketAddress();
        // The wrapped socket returns null when it is unconnected, which makes this throw.
        Intrinsics.checkNotNullExpressionValue(remoteSocketAddress, "getRemoteSocketAddress(...)");
        return remoteSocketAddress;
    }

    @Override
    public final boolean getReuseAddress() throws SocketException {
        return this.socket.getReuseAddress();
    }

    @Override
    public final int getSendBufferSize() throws SocketException {
        return this.socket.getSendBufferSize();
    }

    @Override
    public final int getSoLinger() throws SocketException {
        return this.socket.getSoLinger();
    }

    @Override
    public final int getSoTimeout() throws SocketException {
        return this.socket.getSoTimeout();
    }

    @Override
    public final boolean getTcpNoDelay() throws SocketException {
        return this.socket.getTcpNoDelay();
    }

    @Override
    public final int getTrafficClass() throws SocketException {
        return this.socket.getTrafficClass();
    }

    @Override
    public final boolean isBound() {
        return this.socket.isBound();
    }

    @Override
    public final boolean isClosed() {
        return this.socket.isClosed();
    }

    @Override
    public final boolean isConnected() {
        return this.socket.isConnected();
    }

    @Override
    public final boolean isInputShutdown() {
        return this.socket.isInputShutdown();
    }

    @Override
    public final boolean isOutputShutdown() {
        return this.socket.isOutputShutdown();
    }

    @Override
    public final void sendUrgentData(int value) throws IOException {
        this.socket.sendUrgentData(value);
    }

    @Override
    public final void setKeepAlive(boolean keepAlive) throws SocketException {
        this.socket.setKeepAlive(keepAlive);
    }

    @Override
    public final void setOOBInline(boolean oobinline) throws SocketException {
        this.socket.setOOBInline(oobinline);
    }

    @Override
    public final void setReceiveBufferSize(int size) throws SocketException {
        this.socket.setReceiveBufferSize(size);
    }

    @Override
    public final void setReuseAddress(boolean reuseAddress) throws SocketException {
        this.socket.setReuseAddress(reuseAddress);
    }

    @Override
    public final void setSendBufferSize(int size) throws SocketException {
        this.socket.setSendBufferSize(size);
    }

    @Override
    public final void setSoLinger(boolean on, int linger) throws SocketException {
        this.socket.setSoLinger(on, linger);
    }

    @Override
    public final void setSoTimeout(int timeout) throws SocketException {
        this.socket.setSoTimeout(timeout);
    }

    @Override
    public final void setTcpNoDelay(boolean on) throws SocketException {
        this.socket.setTcpNoDelay(on);
    }

    @Override
    public final void setTrafficClass(int value) throws SocketException {
        this.socket.setTrafficClass(value);
    }

    @Override
    public final void shutdownInput() throws IOException {
        this.socket.shutdownInput();
    }

    @Override
    public final void shutdownOutput() throws IOException {
        this.socket.shutdownOutput();
    }

    @Override
    public final String toString() {
        // Embeds the wrapped socket's own string form, so logs show its addresses and ports.
        return "ProxySocket(" + this.socket + ")";
    }
}
