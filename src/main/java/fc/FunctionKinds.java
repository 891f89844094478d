/*
 * Wraps a deferred action as a Function0: the constructor stores a selector plus two operands, and
 * invoke() casts the operands to the types the selected branch expects and runs it on the calling
 * thread. The branches are unrelated: a regex search, starting a foreground service, a blocking
 * HTTP request read into a string, HTTP/2 stream and settings callbacks, sending a file descriptor
 * over a filesystem local socket with retries, removing network and constraint listeners,
 * following a child process's output, starting a tunnel and updating its notification, collecting
 * alternative names per element index, and running y2.f_2.a inside a WorkDatabase transaction
 * before rescheduling. Kind 4 builds a kind 5 instance and queues it, so those two branches share
 * one Ref holding the merged settings. Any throwable from a branch leaves invoke() unwrapped
 * through sneakyThrow.
 */
package fc;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import androidx.core.content.ContextCompat;
import androidx.work.Logger;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.ConstraintListener;

import app.proxy.a0_2;

import com.selnoza.service.HysteriaService;
import com.maxx2vpn.pro.R;
import com.taldalio.service.SshVpnService;
import com.taldalio.service.SshVpnServiceManager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kd.Http2Connection;
import kd.Http2Stream;
import kd.ReaderRunnable;
import kd.Settings;
import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal._UtilJvmKt;
import okhttp3.internal.platform.Platform;
import okio.BufferedSource;


/**
 * Runs one of several bodies selected by kind, on target with argument. Kinds 0 to 12 are listed;
 * any other value runs the default body.
 */
public final class FunctionKinds implements Function0<Object> {
    /**
     * Selects the branch in invoke(); values 0 to 12 have their own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * First operand; each branch casts it to its own type, so a mismatch between kind and target
     * surfaces as a ClassCastException thrown from invoke().
     */
    public final Object target;
    /**
     * Second operand, cast per branch like target; kind 9 expects another FunctionKinds here and
     * kind 5 expects the Ref built by kind 4.
     */
    public final Object argument;

    /**
     * Arguments come in the order target, kind, argument, which differs from the field order, as
     * in the kind 5 instance that kind 4 constructs.
     */
    public FunctionKinds(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // The try spans every branch, so failures from casts and calls all end in the single catch
        // below.
        try {
            switch (kind) {
                case 0: {
                    // Searches from offset 0 and returns the first MatchResult, or null when the
                    // pattern never matches; the argument must be a CharSequence.
                    return ((Regex)this.target).find((CharSequence)this.argument, 0);
                }

                case 1: {
                    Context context = (Context)this.target;
                    Intent intent = (Intent)this.argument;
                    SshVpnServiceManager manager = SshVpnServiceManager.INSTANCE;
                    // ContextCompat calls startForegroundService on API 26 and later and
                    // startService before that; the returned Unit only marks completion.
                    ContextCompat.startForegroundService(context, intent);
                    return Unit.INSTANCE;
                }

                case 2: {
                    y3.o_2 state = (y3.o_2)this.target;
                    String url = (String)this.argument;
                    String body;
                    // When state.k is set, no request is made and the branch returns the empty
                    // string.
                    if (state.k) {
                        body = "";
                    } else {
                        a0_2 request = new a0_2(7);
                        Intrinsics.checkNotNullParameter(url, "url");
                        String preparedUrl;
                        if (StringsKt.startsWith(url, "ws:", true)) {
                            String rest = url.substring(3);
                            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                            preparedUrl = "http:" + rest;
                        } else if (StringsKt.startsWith(url, "wss:", true)) {
                            String rest = url.substring(4);
                            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                            preparedUrl = "https:" + rest;
                        } else {
                            preparedUrl = url;
                        }
                        Intrinsics.checkNotNullParameter(preparedUrl, "<this>");
                        dd.HttpUrlBuilder builder = new dd.HttpUrlBuilder();
                        builder.parse(null, preparedUrl);
                        request.url = builder.build();

                        aa.Request wrapped = new aa.Request(request);
                        // The client comes from state.l; getClass() only forces a
                        // NullPointerException if it is null.
                        dd.OkHttpClient client = (dd.OkHttpClient)state.l;
                        client.getClass();
                        hd.RealCall call = new hd.RealCall(client, wrapped);
                        // state.m is set before the call executes, so it refers to this call even
                        // if execution then throws.
                        state.m = call;

                        // compareAndSet makes execution one-shot: executing the same call object a
                        // second time throws Already Executed.
                        if (!call.executed.compareAndSet(false, true)) {
                            throw new IllegalStateException("Already Executed");
                        }

                        // The call timeout starts before the call is queued, and the recorded
                        // stack trace is tied to closing the response body.
                        call.timeout.enter();
                        call.callStackTrace = Platform.get().getStackTraceForCloseable("response.body().close()");

                        Response response;
                        try {
                            a0_2 dispatcher = client.dispatcher;
                            synchronized (dispatcher) {
                                ((ArrayDeque)dispatcher.runningSyncCalls).add(call);
                            }
                            // Runs synchronously on this thread; the call stays in
                            // runningSyncCalls until finished is called for it.
                            response = call.getResponseWithInterceptorChain();
                        } catch (Throwable error) {
                            // The call is passed to finished on the failure path here and on the
                            // normal path below, after it has been added to the dispatcher's queue.
                            call.client.dispatcher.finished(call);
                            throw error;
                        }
                        client.dispatcher.finished(call);

                        ResponseBody responseBody = response.body();
                        BufferedSource source = responseBody.source();
                        try {
                            // The whole body is read into one string; readBomAsCharset uses a
                            // byte-order mark when present and otherwise its second argument,
                            // built from the response content type.
                            body = source.readString(_UtilJvmKt.readBomAsCharset(source, g3.b_2.d(responseBody.contentType())));
                        } catch (Throwable error) {
                            // If reading fails, a failure while closing is passed to addSuppressed with
                            // the original error, and the original is rethrown.
                            try {
                                source.close();
                            } catch (Throwable closeError) {
                                ExceptionsKt.addSuppressed(error, closeError);
                            }
                            throw error;
                        }
                        // On success the source is closed right after reading, so the body is
                        // released before the string is returned.
                        source.close();
                    }
                    return body;
                }

                case 3: {
                    Http2Connection connection = (Http2Connection)this.target;
                    Http2Stream stream = (Http2Stream)this.argument;
                    try {
                        // Only IOExceptions from the listener are handled here; any other
                        // exception is rethrown and leaves through the outer catch.
                        connection.listener.onStream(stream);
                    } catch (Exception error) {
                        if (!(error instanceof IOException)) {
                            throw error;
                        }
                        Platform.get().log("Http2Connection.Listener failure for " + connection.connectionName, Platform.INFO, error);
                        try {
                            okhttp3.internal.http2.ErrorCode transportError = okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR;
                            // After logging, the stream is closed with PROTOCOL_ERROR and the
                            // listener's IOException; an IOException from closing is dropped,
                            // while other exceptions propagate.
                            stream.close(transportError, (IOException)error);
                        } catch (Exception ex) {
                            if (!(ex instanceof IOException)) {
                                throw ex;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 4: {
                    ReaderRunnable listener = (ReaderRunnable)this.target;
                    Settings settings = (Settings)this.argument;
                    // The Ref carries the merged settings to the queued kind 5 task and to the
                    // writer call after the connection lock is released.
                    Ref.ObjectRef ref = new Ref.ObjectRef();
                    Http2Connection connection = listener.connection;
                    // totalBytes stays 0 and streams stays null unless the window size changed
                    // while streams were open, which lets the stream loop below be skipped.
                    long totalBytes = 0L;
                    Http2Stream[] streams = null;

                    // Both locks are taken in the order writer, then connection. The writer stays held while
                    // the merged settings are passed to it, after the connection lock is released.
                    synchronized (connection.writer) {
                        synchronized (connection) {
                            Settings oldSettings = connection.peerSettings;
                            Settings newSettings = new Settings();
                            // A fresh object is filled from the old settings and then from the
                            // incoming ones, so the object previously held in connection.peerSettings is
                            // not modified.
                            newSettings.merge(oldSettings);
                            newSettings.merge(settings);
                            ref.element = newSettings;
                            // Difference in the initial window size between merged and old settings,
                            // e.g. 65535 before and 131070 after gives 65535. Every open stream's
                            // writeBytesMaximum is shifted by it.
                            totalBytes = (long)newSettings.getInitialWindowSize() - (long)oldSettings.getInitialWindowSize();
                            if (totalBytes != 0L && !connection.streams.isEmpty()) {
                                Collection values = connection.streams.values();
                                streams = (Http2Stream[])values.toArray(new Http2Stream[0]);
                            }
                            Settings merged = (Settings)ref.element;
                            Intrinsics.checkNotNullParameter(merged, "<set-?>");
                            connection.peerSettings = merged;
                            // Kind 5 is queued on connection.settingsListenerQueue while the lock is held and
                            // receives the same ref holding the merged settings.
                            gd.TaskQueue.execute(connection.settingsListenerQueue, connection.connectionName + " onSettings", new FunctionKinds(connection, 5, ref));
                        }
                        try {
                            Settings current = (Settings)ref.element;
                            // Sends the merged settings while the writer lock is still held; an
                            // IOException closes the whole connection with PROTOCOL_ERROR as both
                            // error codes.
                            connection.writer.applyAndAckSettings(current);
                        } catch (IOException error) {
                            okhttp3.internal.http2.ErrorCode transportError = okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR;
                            connection.close(transportError, transportError, error);
                        }
                    }

                    // Stream windows are adjusted only after both the writer and connection locks
                    // are released, using the snapshot array taken under the connection lock.
                    if (streams != null) {
                        for (Http2Stream stream : streams) {
                            synchronized (stream) {
                                // Each stream is updated under its own lock. Waiters are woken
                                // only when the difference is positive; e.g. -1000 shrinks
                                // writeBytesMaximum without waking anyone.
                                stream.writeBytesMaximum = stream.writeBytesMaximum + totalBytes;
                                if (totalBytes > 0L) {
                                    stream.notifyAll();
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 5: {
                    Http2Connection connection = (Http2Connection)this.target;
                    Ref.ObjectRef ref = (Ref.ObjectRef)this.argument;
                    // The settings are read from the Ref when the queued task runs; by then kind 4
                    // has already stored them in connection.peerSettings.
                    Settings current = (Settings)ref.element;
                    connection.listener.onSettings(connection, current);
                    return Unit.INSTANCE;
                }

                case 6: {
                    // Hands the tunnel descriptor to tun2socks over a local socket, retrying with a growing delay.
                    SshVpnService service = (SshVpnService)this.target;
                    FileDescriptor descriptor = (FileDescriptor)this.argument;
                    Unit done = Unit.INSTANCE;
                    File filesDir = service.getFilesDir();
                    // The socket path is the file sock_path in the app's files directory,
                    // addressed in the FILESYSTEM namespace.
                    File socketFile = new File(filesDir, "sock_path");
                    String socketPath = socketFile.getAbsolutePath();
                    int attempt = 0;
                    // Up to six connect attempts; each failure is logged with its 1-based number
                    // and then waits 50 << attempt ms, that is 50, 100, 200, 400, 800 and 1600 ms,
                    // 3150 ms in all. After the sixth failure the branch returns normally.
                    while (attempt < 6) {
                        Exception failure;
                        try {
                            LocalSocket client = new LocalSocket();
                            try {
                                LocalSocketAddress address = new LocalSocketAddress(socketPath, LocalSocketAddress.Namespace.FILESYSTEM);
                                client.connect(address);
                                // LocalSocket sends the attached descriptor with the next write,
                                // so the single byte written below is what carries it.
                                client.setFileDescriptorsForSend(new FileDescriptor[]{ descriptor });
                                OutputStream stream = client.getOutputStream();
                                stream.write(42);
                            } catch (Throwable error) {
                                // closeFinally closes the socket and adds any close failure as
                                // suppressed before the error is rethrown; Exceptions reach the
                                // retry catch, while Errors escape the loop.
                                CloseableKt.closeFinally(client, error);
                                throw error;
                            }
                            client.close();
                            return done;
                        } catch (Exception ex) {
                            failure = ex;
                        }
                        Log.e("Tun2Socks", "Failed to send fd (attempt " + (attempt + 1) + ")", failure);
                        long waitMillis = 50L << attempt;
                        // Thread.sleep may throw InterruptedException, which this loop does not
                        // catch, so it ends the branch through sneakyThrow.
                        Thread.sleep(waitMillis);
                        attempt = attempt + 1;
                    }
                    return done;
                }

                case 7: {
                    da.b_2 listener = (da.b_2)this.target;
                    ConnectivityManager cm = (ConnectivityManager)this.argument;
                    synchronized (t2.SharedNetworkCallback.requestsLock) {
                        Map callbacks = (Map)t2.SharedNetworkCallback.requests;
                        callbacks.remove(listener);
                        // Only the last listener's removal unregisters the shared callback and
                        // clears cachedCapabilities and capabilitiesInitialized.
                        if (callbacks.isEmpty()) {
                            Logger.get().debug(t2.WorkConstraintsTrackerKt.TAG, "NetworkRequestConstraintController unregister shared callback");
                            cm.unregisterNetworkCallback(t2.SharedNetworkCallback.INSTANCE);
                            t2.SharedNetworkCallback.cachedCapabilities = null;
                            t2.SharedNetworkCallback.capabilitiesInitialized = false;
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 8: {
                    u2.BaseConstraintController holder = (u2.BaseConstraintController)this.target;
                    ConstraintListener<?> listener = (ConstraintListener<?>)this.argument;
                    v2.ConstraintTracker tracker = holder.tracker;
                    tracker.getClass();
                    synchronized (tracker.lock) {
                        // stopTracking() runs only when this call removed the listener and left
                        // the set empty; removing an absent listener does nothing.
                        if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                            tracker.stopTracking();
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 9: {
                    // Follows the Hysteria process output until it reports a failure or the thread is interrupted.
                    Function1 listener = (Function1)this.target;
                    FunctionKinds runner = (FunctionKinds)this.argument;
                    try {
                        // The process is read from the static q6.VpnEngine.process; with no
                        // process, or no output stream, the branch returns at once.
                        Process process = q6.VpnEngine.process;
                        if (process == null) {
                            return Unit.INSTANCE;
                        }
                        InputStream processInput = process.getInputStream();
                        if (processInput == null) {
                            return Unit.INSTANCE;
                        }
                        Charset charset = Charsets.UTF_8;
                        InputStreamReader reader = new InputStreamReader(processInput, charset);
                        Closeable closeable = new BufferedReader(reader, 8192);
                        try {
                            Sequence lineSequence = TextStreamsKt.lineSequence((BufferedReader)closeable);
                            // constrainOnce lets the line sequence be iterated only once; lines
                            // are read lazily, so hasNext blocks until the process prints a line
                            // or its output ends.
                            Iterator iterator = SequencesKt.constrainOnce(lineSequence).iterator();
                            while (iterator.hasNext()) {
                                String line = (String)iterator.next();
                                Log.v("HYSTERIA", line);
                                // The failure text is tested first and ends the loop, so a line
                                // matching both texts only reaches listener; both tests ignore
                                // case.
                                if (StringsKt.contains(line, "failed to initialize client", true)) {
                                    listener.invoke(line);
                                    break;
                                }
                                if (StringsKt.contains(line, "connected", true)) {
                                    // runner runs for every line containing 'connected', not only
                                    // the first one.
                                    runner.invoke();
                                }
                                // The flag is checked only after a line arrives, and
                                // Thread.interrupted clears it, so a thread blocked waiting for
                                // output is not stopped by this check.
                                if (Thread.interrupted()) {
                                    break;
                                }
                            }
                        } catch (Throwable error) {
                            CloseableKt.closeFinally(closeable, error);
                            throw error;
                        }
                        closeable.close();
                    } catch (InterruptedIOException interrupted) {
                        Log.i("HYSTERIA", "Hysteria thread interrupted");
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                    return Unit.INSTANCE;
                }

                case 10: {
                    Context context = (Context)this.target;
                    FileDescriptor descriptor = (FileDescriptor)this.argument;
                    File filesDir = context.getFilesDir();
                    File socketFile = new File(filesDir, "sock_path");
                    String socketPath = socketFile.getAbsolutePath();
                    int attempt = 0;
                    // Same retry schedule as kind 6, but success leaves the loop with break, and
                    // every outcome returns Unit.
                    while (attempt < 6) {
                        Exception failure;
                        try {
                            LocalSocket client = new LocalSocket();
                            try {
                                LocalSocketAddress address = new LocalSocketAddress(socketPath, LocalSocketAddress.Namespace.FILESYSTEM);
                                client.connect(address);
                                client.setFileDescriptorsForSend(new FileDescriptor[]{ descriptor });
                                OutputStream stream = client.getOutputStream();
                                stream.write(42);
                            } catch (Throwable error) {
                                CloseableKt.closeFinally(client, error);
                                throw error;
                            }
                            client.close();
                            break;
                        } catch (Exception ex) {
                            failure = ex;
                        }
                        Log.e("Tun2Socks", "Failed to send fd (attempt " + (attempt + 1) + ")", failure);
                        long waitMillis = 50L << attempt;
                        Thread.sleep(waitMillis);
                        attempt = attempt + 1;
                    }
                    return Unit.INSTANCE;
                }

                case 11: {
                    HysteriaService service = (HysteriaService)this.target;
                    v9.TunnelConfig parameters = (v9.TunnelConfig)this.argument;
                    logging.Logger logger = service.logger;
                    try {
                        ParcelFileDescriptor descriptor = service.tunDescriptor;
                        FileDescriptor fileDescriptor = descriptor == null ? null : descriptor.getFileDescriptor();
                        // A missing tunnel descriptor throws inside this try, so it takes the same
                        // path as any other start failure: the message is logged, then stopVpn()
                        // runs.
                        if (fileDescriptor == null) {
                            throw new IllegalStateException("Failed to get file descriptor");
                        }

                        // startPdnsd runs before Tun2SocksRunner.start, and both take their
                        // settings from parameters.
                        app.support.BaseClient.Companion.startPdnsd(service, parameters.getDnsServers());
                        wd.Tun2SocksRunner.start(service, fileDescriptor, parameters.getSocksPort());

                        String serverName = parameters.getName();
                        Intrinsics.checkNotNullParameter(serverName, "title");
                        androidx.core.app.NotificationCompat.Builder overlay = f.AppState.notificationBuilder;
                        // The notification is changed only when both the shared builder and the
                        // manager exist; otherwise this step is skipped and the start still
                        // reports success.
                        if (overlay != null) {
                            overlay.setContentTitle(serverName);
                            overlay.setContentText("Conectado");
                            overlay.setSmallIcon(R.drawable.ic_rocket_on);
                            NotificationManager manager = f.AppState.notificationManager;
                            if (manager != null) {
                                Notification notification = overlay.build();
                                manager.notify(100, notification);
                            }
                        }
                        // Success is sent and logged only after every earlier step returned
                        // without throwing.
                        messages.ServiceMessage.MSG_STATE_START_SUCCESS.send(service, "");
                        logger.log("LBL_VPN_ESTABLISHED");
                    } catch (Exception ex) {
                        String message = ex.getMessage();
                        // A null exception message falls back to a fixed text, so the logger
                        // always receives a string.
                        if (message == null) {
                            message = "failed start tunnel";
                        }
                        logger.log(message);
                        service.stopVpn();
                    }
                    return Unit.INSTANCE;
                }

                case 12: {
                    tc.d_2 descriptorElement = (tc.d_2)this.target;
                    wc.b_2 context = (wc.b_2)this.argument;
                    // Maps each alternative name to the index that declares it; LinkedHashMap
                    // keeps the order in which names were met.
                    LinkedHashMap names = new LinkedHashMap();
                    // getClass() only forces a NullPointerException if context.a is null.
                    context.a.getClass();
                    xc.g_2.e(descriptorElement, context);
                    // Indexes run from 0 to d() - 1, and i(index) supplies the annotations
                    // filtered for each one.
                    int count = descriptorElement.d();
                    for (int index = 0; index < count; index++) {
                        Iterable annotations = descriptorElement.i(index);
                        ArrayList selected = new ArrayList();
                        Iterator iterator = annotations.iterator();
                        while (iterator.hasNext()) {
                            Object current = iterator.next();
                            if (current instanceof wc.d_2) {
                                selected.add(current);
                            }
                        }
                        Object matched = null;
                        // An index counts only when exactly one wc.d_2 annotation is present; zero
                        // or two or more leave matched null, and the index is skipped.
                        if (selected.size() == 1) {
                            matched = selected.get(0);
                        }
                        wc.d_2 annotation = (wc.d_2)matched;
                        String[] renamedNames = annotation != null ? annotation.names() : null;
                        if (renamedNames == null) {
                            continue;
                        }
                        for (String name : renamedNames) {
                            // The label is 'enum value' when c() equals tc.e_2.g and 'property'
                            // otherwise; it only shapes the error message.
                            String kind = Intrinsics.areEqual(descriptorElement.c(), tc.e_2.g) ? "enum value" : "property";
                            // A repeated name throws rc.d_2 naming both indexes through e(). E.g.
                            // index 0 with names {a, b} and index 1 with {b}: a→0 and b→0 are
                            // stored, then b at index 1 finds b→0 and throws. The same name twice
                            // in one array also throws.
                            if (names.containsKey(name)) {
                                String enumName = descriptorElement.e(index);
                                Object existingIndex = MapsKt.getValue(names, name);
                                int existing = ((Number)existingIndex).intValue();
                                String existingName = descriptorElement.e(existing);
                                String message = "The suggested name '" + name + "' for " + kind + " " + enumName + " is already one of the names for " + kind + " " + existingName + " in " + descriptorElement;
                                Intrinsics.checkNotNullParameter(message, "message");
                                throw new rc.d_2(message);
                            }
                            names.put(name, index);
                        }
                    }
                    // Returns emptyMap() instead of the empty LinkedHashMap; otherwise names keep
                    // insertion order.
                    if (names.isEmpty()) {
                        return MapsKt.emptyMap();
                    }
                    return names;
                }

                default: {
                    WorkManagerImpl service = (WorkManagerImpl)this.target;
                    UUID requestId = (UUID)this.argument;
                    WorkDatabase database = service.getWorkDatabase();
                    Intrinsics.checkNotNullExpressionValue(database, "getWorkDatabase(...)");
                    database.beginTransaction();
                    try {
                        // y2.f_2.a receives the UUID in its canonical string form.
                        String stringId = requestId.toString();
                        Intrinsics.checkNotNullExpressionValue(stringId, "toString(...)");
                        y2.f_2.a(service, stringId);
                        database.setTransactionSuccessful();
                    } finally {
                        // endTransaction() runs in finally, so the database is closed out even when
                        // y2.f_2.a throws. Schedulers.schedule runs only after y2.f_2.a and
                        // setTransactionSuccessful() succeed.
                        database.endTransaction();
                    }
                    // Scheduling reads the configuration, database and schedulers from the same
                    // WorkManagerImpl after the transaction has ended.
                    Schedulers.schedule(service.getConfiguration(), service.getWorkDatabase(), service.getSchedulers());
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves invoke() unchanged even though invoke()
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable object is thrown as is
        // and the method never returns; the RuntimeException return type only lets invoke() write
        // throw in front of the call.
        throw (T) thrown;
    }
}
