/*
 * Builds each TaggedHolder role with the collaborators it needs, runs it under Robolectric and
 * checks the effects left on those collaborators. Tests share the application context and a
 * temporary folder, but each creates its own holders and collaborators, so the tests need no
 * particular order.
 */
package app.tagged;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Spannable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.collection.SimpleArrayMap;
import androidx.core.view.ViewCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import androidx.lifecycle.Lifecycle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** TaggedHolder's AndroidX, Play services, Crashlytics and measurement roles. */
@RunWith(RobolectricTestRunner.class)
public class TaggedHolderAndroidTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    @Test
    public void savedStateIsSavedAndRestoredOnce() {
        // Both controllers read this one lifecycle through their lambdas, so a later change to its
        // state also affects the controller built after it.
        androidx.lifecycle.u_2.Registry lifecycle = new androidx.lifecycle.u_2.Registry();
        TaggedHolder controller = new TaggedHolder(new d2.b_2(() -> lifecycle), 10);
        TaggedHolder registry = (TaggedHolder) controller.secondary;
        Bundle state = new Bundle();
        state.putInt("count", 3);
        registry.registerSavedStateProvider("counter", () -> state);
        registry.enableSavedStateRecreation();
        Bundle out = new Bundle();
        controller.saveState(out);

        TaggedHolder restoredController = new TaggedHolder(new d2.b_2(() -> lifecycle), 10);
        restoredController.performRestore(out);
        TaggedHolder restored = (TaggedHolder) restoredController.secondary;
        // consumeRestoredState hands out each key's bundle only once: the first call returns count
        // 3 and the second returns null.
        assertEquals(3, restored.consumeRestoredState("counter").getInt("count"));
        assertNull(restored.consumeRestoredState("counter"));
        assertEquals(Arrays.asList(androidx.lifecycle.j_2.class.getName()),
            restored.consumeRestoredState("androidx.savedstate.Restarter").getStringArrayList("classes_to_restore"));
        assertThrows(IllegalStateException.class, () -> restoredController.performRestore(out));

        // Once d on the shared lifecycle is STARTED, even a fresh controller refuses to restore.
        // So the check depends on that state, not only on an earlier restore.
        lifecycle.d = Lifecycle.State.STARTED;
        assertThrows(IllegalStateException.class, () -> new TaggedHolder(new d2.b_2(() -> lifecycle), 10).performRestore(out));
    }

    @Test
    public void fragmentCallbacksAreDispatchedToTheParentManager() {
        f1.Fragment parent = new f1.Fragment();
        f1.FragmentManager child = new f1.FragmentManager(parent);
        child.mLifecycleCallbacksDispatcher.setIdle(false);
        ((List) parent.parentFragmentManager().mLifecycleCallbacksDispatcher.primary).add(new Object());
        // The parent manager's listener list holds a plain Object. The ClassCastException
        // therefore shows that setVisible on the child forwards to the parent's list and casts its
        // entries.
        assertThrows(ClassCastException.class, () -> child.mLifecycleCallbacksDispatcher.setVisible(true));
    }

    @Test
    public void actionModeWrapperCachesMenusAndFadesOutOnDestroy() {
        List<Object> calls = new ArrayList<>();
        ActionMode.Callback callback = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                calls.add(mode);
                calls.add(menu);
                return true;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
                calls.add("destroyed");
            }
        };
        h.z_2 delegate = new h.z_2();
        delegate.K = new FrameLayout(context);
        delegate.F = new View(context);
        delegate.E = "mode";
        // The null mode passed below reaches the callback as a SupportActionModeWrapper, so this
        // wrapper builds the mode object the client sees.
        TaggedHolder wrapper = new TaggedHolder(new c9.a0_2(callback, context, null, new SimpleArrayMap()), 99, delegate);
        MenuBuilder menu = new MenuBuilder(context);
        wrapper.onPrepareActionMenu(null, menu);
        // Preparing twice with one MenuBuilder checks reuse: the menu the callback receives the
        // second time, at index 3, is the same object it received at index 1.
        wrapper.onPrepareActionMenu(null, menu);
        assertTrue(calls.get(0) instanceof SupportActionModeWrapper);
        assertSame(calls.get(1), calls.get(3));

        wrapper.onActionModeDestroyed(null);
        assertEquals("destroyed", calls.get(4));
        assertNull(delegate.E);
        assertEquals(1, delegate.backUpdates);
        assertSame(ViewCompat.animate(delegate.F), delegate.I);
    }

    @Test
    public void emojiSpansAreAddedAndTheEditTextHelperInstalled() {
        TaggedHolder spans = new TaggedHolder(null, 99, new u8.d_2(0));
        // This first call returns true yet leaves d() null. Only after the second call, made with
        // d0_2(0), does d() return a Spannable.
        assertTrue(spans.g("ab\uD83D\uDE00", 0, 1, new d0_2(4)));
        assertNull(spans.d());
        // Indices 2 to 4 hold the surrogate pair of the single emoji after ab. So the one e0_2
        // span runs from 2 to 4 with flags 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spans.g("ab\uD83D\uDE00", 2, 4, new d0_2(0));
        Spannable text = (Spannable) spans.d();
        e0_2[] added = text.getSpans(0, text.length(), e0_2.class);
        assertEquals(1, added.length);
        assertEquals(Arrays.asList(2, 4, 33), Arrays.asList(text.getSpanStart(added[0]), text.getSpanEnd(added[0]), text.getSpanFlags(added[0])));

        TaggedHolder helper = new TaggedHolder(new EditText(context));
        assertTrue(helper.secondary instanceof c1.i);
        assertNotNull(c1.a_2.b);
    }

    @Test
    public void fontResultIsDeliveredOnTheExecutor() {
        List<Object> results = new ArrayList<>();
        e9.c_2 callback = new e9.c_2() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                results.add(typeface);
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
                results.add(reason);
            }
        };
        // Results are posted through a Handler on the main looper. As the empty-list check shows,
        // nothing arrives until idle() drains the queued messages.
        TaggedHolder wrapper = new TaggedHolder(callback, 99, new j0.k_2(new Handler(Looper.getMainLooper())));
        // A typeface with status 0 goes to onTypefaceRetrieved. A null typeface with -3 goes to
        // onTypefaceRequestFailed, and the results list shows them in posting order.
        wrapper.onTypefaceResult(new j0.f_2(Typeface.DEFAULT, 0));
        wrapper.onTypefaceResult(new j0.f_2(null, -3));
        assertTrue(results.isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Typeface.DEFAULT, -3), results);
    }

    @Test
    public void cloudMessagingResendsOnceAndWrapsOnlyMessengers() throws Exception {
        Bundle request = new Bundle();
        // The stub returns an empty Bundle only when handed this exact request object, and null
        // otherwise. A successful resend therefore proves the original request was sent again.
        TaggedHolder retry = new TaggedHolder(new g6.c_2(sent -> sent == request ? new Bundle() : null), 99, request);
        Bundle wantsMessenger = new Bundle();
        wantsMessenger.putString("google.messenger", "");
        // A reply carrying the google.messenger key triggers one resend, whose result is the
        // stub's empty Bundle. A reply without the key returns the very task passed in.
        Task<Object> resent = (Task<Object>) retry.then(Tasks.forResult(wantsMessenger));
        assertTrue(((Bundle) resent.getResult()).isEmpty());
        Task<Object> plain = Tasks.forResult(new Bundle());
        assertSame(plain, retry.then(plain));

        Binder messenger = new Binder();
        // attachInterface gives each binder its interface descriptor. The platform IMessenger one
        // yields a Messenger in primary, the compat one a g6.h_2 in secondary, and any other a
        // RemoteException.
        messenger.attachInterface(null, "android.os.IMessenger");
        assertTrue(new TaggedHolder(messenger).primary instanceof Messenger);
        Binder compat = new Binder();
        compat.attachInterface(null, "com.google.android.gms.iid.IMessengerCompat");
        assertTrue(new TaggedHolder(compat).secondary instanceof g6.h_2);
        Binder other = new Binder();
        other.attachInterface(null, "x.Other");
        assertThrows(RemoteException.class, () -> new TaggedHolder(other));
    }

    @Test
    public void crashlyticsDeletesOrSendsCachedReportsAndCreatesMarkers() throws Exception {
        i8.FileStore files = new i8.FileStore(tmp.newFolder("crashlytics"));
        File marker = new File(files.crashlyticsDir, ".ae1700000000");
        File report = new File(files.reportsDir, "session1");
        assertTrue(marker.createNewFile() && report.createNewFile());
        // Runnable::run executes each submitted task on the calling thread, so file effects are
        // visible as soon as then returns.
        c8.o_2 controller = new c8.o_2(files, Runnable::run);
        TaggedHolder send = new TaggedHolder(Tasks.forResult("settings"), 99, controller);

        // Passing false deletes both cached files instead of sending them, and it still completes
        // the task in q. Passing true, below, completes the task in b.f as well.
        assertTrue(send.then(false).isSuccessful());
        assertFalse(marker.exists() || report.exists());
        assertTrue(controller.q.getTask().isSuccessful());

        c8.o_2 sending = new c8.o_2(files, Runnable::run);
        assertTrue(new TaggedHolder(Tasks.forResult("settings"), 99, sending).then(true).isSuccessful());
        assertTrue(((TaskCompletionSource<Object>) sending.b.f).getTask().isSuccessful() && sending.q.getTask().isSuccessful());

        new TaggedHolder("crash_marker", 99, files).createMarkerFile();
        assertTrue(new File(files.crashlyticsDir, "crash_marker").exists());
    }

    @Test
    public void triggerUriIsSavedAndFailuresRetryWithGrowingDelayOrDrop() {
        app.misc.h1_2 storage = new app.misc.h1_2(context.getSharedPreferences("measurement", 0));
        d7.w0 logger = new d7.w0();
        app.misc.a3_2 scheduler = new app.misc.a3_2(new app.misc.v1_2(new d7.g_2(), storage, logger, "app1"));
        app.misc.h4_2 uri = new app.misc.h4_2(5, 1000L);
        TaggedHolder callback = new TaggedHolder(uri, 99, scheduler);
        callback.saveUriSources();
        assertArrayEquals(new int[] {5}, storage.x.value.getIntArray("uriSources"));
        assertArrayEquals(new long[] {1000L}, storage.x.value.getLongArray("uriTimestamps"));

        // Timeouts are retried: after two of them the scheduler must show 2000 in u.a and 4 in t.
        callback.handleRegistrationError(new RuntimeException("timeout"));
        callback.handleRegistrationError(new RuntimeException("timeout"));
        assertEquals(2000L, scheduler.u.a);
        assertEquals(4, scheduler.t);
        // A Background IllegalStateException takes a separate branch that puts t back to 1, sets x
        // and leaves three entries in M().
        callback.handleRegistrationError(new IllegalStateException("Background"));
        assertEquals(1, scheduler.t);
        assertTrue(scheduler.x);
        assertEquals(3, scheduler.M().size());

        // A SecurityException is not retried: the scheduler's runs count becomes 1 and the first
        // log line reports the URI as dropped.
        callback.handleRegistrationError(new SecurityException("denied"));
        assertEquals(1, scheduler.runs);
        assertTrue(logger.p.lines.get(0).startsWith("registerTriggerAsync failed. Dropping URI."));
    }
}
