// Stand-in for Play services' ICancelToken as the type the files cast from.
package remoteapi;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
