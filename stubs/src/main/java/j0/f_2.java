// Stands in for androidx.core.provider.FontRequestWorker.TypefaceResult (package-private):
// a = typeface, b = status (0 = ok).
package j0;

import android.graphics.Typeface;

public final class f_2 {
    public final Typeface a;
    public final int b;

    public f_2(Typeface typeface, int status) {
        this.a = typeface;
        this.b = status;
    }
}
