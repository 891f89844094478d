// Stands in for androidx.constraintlayout.widget.ConstraintAttribute (renamed): a = parse a custom
// attribute element into the map, by its attributeName.
package y;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

public final class b_2 {
    public static void a(Context context, XmlPullParser parser, HashMap map) {
        String name = null;
        String value = null;
        for (int n = 0; n < parser.getAttributeCount(); n++) {
            String attr = parser.getAttributeName(n);
            if (attr.equals("attributeName")) {
                name = parser.getAttributeValue(n);
            } else if (attr.startsWith("custom") || attr.equals("methodName")) {
                value = parser.getAttributeValue(n);
            }
        }
        if (name != null) {
            map.put(name, value);
        }
    }
}
