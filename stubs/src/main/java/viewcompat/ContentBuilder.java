// Stand-in for androidx ContentInfoCompat.BuilderCompat (package-private in core).
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentPayload build();

    void setExtras(Bundle extras);

    void setUri(Uri uri);

    void setFlags(int flags);
}
