// Stand-in for androidx ContentInfoCompat.Compat31Impl (private in core): it wraps the platform
// ContentInfo.
package contentwrap;

import android.view.ContentInfo;

public final class Factory {
    public final ContentInfo info;

    public Factory(ContentInfo info) {
        this.info = info;
    }
}
