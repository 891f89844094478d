// Stands in for com.google.android.gms.common.internal.ICancelToken (renamed).
package k6;

import android.os.IInterface;

public interface l_2 extends IInterface {
}
