// Stands in for ConstraintSet.Constraint (renamed): a = view id; b/c/d/e = property set, motion,
// layout, transform (each keeps its attributes); d.a = is a guideline, d.h0 = helper type;
// f = custom attributes.
package y;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public final class i {
    public int a;
    public boolean override;
    public final Part b = new Part();
    public final Part c = new Part();
    public final Layout d = new Layout();
    public final Part e = new Part();
    public final HashMap f = new HashMap();

    public static class Part {
        public final HashMap<String, String> values = new HashMap<>();

        public void a(Context context, AttributeSet attrs) {
            for (int n = 0; n < attrs.getAttributeCount(); n++) {
                values.put(attrs.getAttributeName(n), attrs.getAttributeValue(n));
            }
        }
    }

    public static final class Layout extends Part {
        public boolean a;
        public int h0 = -1;
    }
}
