// Stands in for androidx.constraintlayout.widget.ConstraintSet (renamed): c = the constraints by
// id; c(...) = fillFromAttributeList (private in the library): a Constraint for an element.
package y;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public final class n_2 {
    public final HashMap<Integer, i> c = new HashMap<>();

    public static i c(Context context, AttributeSet attrs, boolean override) {
        i constraint = new i();
        constraint.a = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1);
        constraint.override = override;
        constraint.d.a(context, attrs);
        return constraint;
    }
}
