/*
 * Boots MainActivity under Robolectric with the RealApp rule applied and a 360x640dp screen. It
 * runs the main looper until it is idle, then walks the window's view tree and collects the
 * visible texts. It also draws the window into a bitmap and writes it out as a PNG. The collected
 * texts are only printed. The sole assertion is that the PNG is not empty and that at least one
 * text or hint was found.
 */
package com.quatanix.presentation.ui;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quatanix.DtApplication;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import testing.RealApp;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app's MainActivity, prints the texts the screen shows and saves a
 * picture of the window as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DtApplication.class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {
    @Rule
    public final RealApp realApp = new RealApp();

    @Test
    public void showTheMainScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Idling the main looper drains work posted during setup, such as observers and layout
        // passes, so the tree read below shows the settled screen.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Main screen: " + String.join(" | ", texts));

        // The size comes from the laid-out decor view; if layout left it at zero, createBitmap
        // would throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the test JVM's working directory, and the target directory must
        // already exist or the FileOutputStream constructor fails.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window picture: " + png.getAbsolutePath());
        assertTrue(png.length() > 0 && !texts.isEmpty());
    }

    /**
     * Depth-first in child order, so texts are listed in the order the tree holds them. A view
     * that is INVISIBLE or GONE is skipped together with its whole subtree. A TextView with empty
     * text contributes its hint in brackets instead: an empty field hinted Name adds [Name].
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
