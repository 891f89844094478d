package androidx.lifecycle;

import app.dispatch2.ProxySocket;
import app.dispatch2.SniffingInputStream;

import com.taldalio.service.SshVpnService;
import com.taldalio.service.SshVpnServiceManager;

import connection.Tunnel;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import messages.ServiceMessage;

/**
 * Merged Function0 lambdas of the SSH tunnel, the kind choosing the body: 4 ProxySocket's lazy
 * input stream, 9 the SSH connect thread, 10 the final shutdown of SshVpnService (also written
 * ServiceShutdownTask). The result type follows the caller: a SniffingInputStream for kind 4, Unit
 * otherwise.
 */
public final class SshTunnelTask<R> implements Function0<R> {
    public final int kind;
    public final Object target;

    public SshTunnelTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R invoke() {
        switch (kind) {
            case 4: {
                ProxySocket ps = (ProxySocket) target;
                try {
                    // The wrapped socket's stream, not the unconnected base socket's.
                    return (R) new SniffingInputStream(ps.socket.getInputStream(), ps.cancellationSignal, ps.protocolSniffer, ps.logger);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 9: {
                // Connects the tunnel, then brings up the TUN over its SOCKS port.
                SshVpnService service = (SshVpnService) target;
                Tunnel tunnel = SshVpnServiceManager.INSTANCE.getTunnel();
                if (tunnel != null && tunnel.connect()) {
                    try {
                        service.establishTunnel();
                    } catch (Exception e) {
                        SshVpnServiceManager.INSTANCE.getLogger().log(String.valueOf(e.getMessage()));
                        tunnel.disconnect();
                    }
                }
                return (R) Unit.INSTANCE;
            }
            default: {
                // The state receiver is gone by now, so the state is set here.
                SshVpnService service = (SshVpnService) target;
                SshVpnServiceManager.INSTANCE.setState("DISCONNECTED");
                ServiceMessage.MSG_STATE_STOP_SUCCESS.send(service, "");
                SshVpnServiceManager.INSTANCE.getLogger().log("LBL_DISCONNECTED");
                return (R) Unit.INSTANCE;
            }
        }
    }
}
