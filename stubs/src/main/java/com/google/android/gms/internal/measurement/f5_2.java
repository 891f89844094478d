package com.google.android.gms.internal.measurement;

import android.text.Spanned;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a shrunk static-helper holder. E is kotlin.concurrent.thread's default-argument
 * form thread$default(start, isDaemon, contextClassLoader, name, priority, block, mask): a mask
 * bit set means that argument takes its default (start, not daemon, no loader, no name, priority
 * -1); only the name is passed through, so the bit of value 8 decides whether it is used. B is
 * data binding's TextViewBindingAdapter.setText: it writes the text only when it differs from the
 * shown one, so a bound EditText keeps its cursor and its text watcher is not fired again.
 * p is Koin's measureDuration(block): runs the block, gives the milliseconds it took.
 */
public final class f5_2 {
    public static d6.c_2 E(String name, Function0<Unit> block, int mask) {
        d6.c_2 thread = new d6.c_2(block);
        if ((mask & 8) == 0 && name != null) {
            thread.setName(name);
        }
        thread.start();
        return thread;
    }

    public static void B(TextView view, CharSequence text) {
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

    public static double p(Function0<Unit> block) {
        return org.koin.core.time.MeasureKt.measureDuration(block);
    }
}
