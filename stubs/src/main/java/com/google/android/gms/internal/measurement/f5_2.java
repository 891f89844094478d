package com.google.android.gms.internal.measurement;

import android.text.Spanned;
import android.widget.TextView;

/**
 * Stand-in for a shrunk static-helper holder. setText is data binding's
 * TextViewBindingAdapter.setText (databinding-adapters is not served): it writes the text only
 * when it differs from the shown one, so a bound EditText keeps its cursor and its text watcher is
 * not fired again.
 */
public final class f5_2 {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}
