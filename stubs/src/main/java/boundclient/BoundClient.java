// Stand-in for the Play services telemetry GmsClient (obfuscated `service.zap`): the bound service.
package boundclient;

import android.os.IInterface;

public interface BoundClient {
    IInterface service();
}
