// Stands in for androidx.emoji2.viewsintegration.EmojiEditableFactory (package-private): a = the
// instance lock, b = the shared instance, c = DynamicLayout's ChangeWatcher class if found.
package c1;

import android.text.Editable;

public final class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile a_2 b;
    public static Class c;
}
