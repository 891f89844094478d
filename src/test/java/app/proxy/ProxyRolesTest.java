/*
 * Checks three proxy pieces against the app's firebase.messaging preferences.
 * NotificationDelegateSetup sets or clears the notification delegate and completes its task in
 * each case shown, even when it throws. ProxyRetentionCallback stores a flag. ComponentRegistry's
 * encoder must produce the library's own bytes.
 */
package app.proxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;


@RunWith(RobolectricTestRunner.class)
public class ProxyRolesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("com.google.firebase.messaging", 0);

    /**
     * Returns whether setup completed its task. When setup throws NullPointerException, the task
     * must already be complete before the exception is rethrown.
     */
    private boolean runSetup(Context context, boolean enabled) {
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        try {
            new NotificationDelegateSetup(context, enabled, task).run();
        } catch (NullPointerException e) {
            assertTrue(task.getTask().isComplete());
            throw e;
        }
        return task.getTask().isComplete();
    }

    @Test
    public void setsAndClearsTheNotificationDelegateOnlyForTheAppsOwnUid() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // A calling uid other than the app's makes setup complete without setting the delegate or
        // the initialized flag.
        ShadowBinder.setCallingUid(app.getApplicationInfo().uid + 1);
        assertTrue(runSetup(app, true));
        assertNull(manager.getNotificationDelegate());
        assertFalse(prefs.contains("proxy_notification_initialized"));

        ShadowBinder.setCallingUid(app.getApplicationInfo().uid);
        assertTrue(runSetup(app, true));
        // With the app's own uid, enabling sets the Play services package as delegate and records
        // proxy_notification_initialized.
        assertEquals("com.google.android.gms", manager.getNotificationDelegate());
        assertTrue(prefs.getBoolean("proxy_notification_initialized", false));
        // Running with enabled false clears the delegate.
        assertTrue(runSetup(app, false));
        assertNull(manager.getNotificationDelegate());

        // A context that returns no system services makes setup throw NullPointerException after
        // it has completed the task.
        Context noManager = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        };
        assertThrows(NullPointerException.class, () -> runSetup(noManager, true));
    }

    @Test
    public void retentionCallbackStoresTheFlag() {
        new ProxyRetentionCallback(app, true).onSuccess(null);
        assertTrue(prefs.getBoolean("proxy_retention", false));
    }

    @Test
    public void registryEncodesAClientEventAsTheLibraryDoes() {
        MessagingClientEvent event = MessagingClientEvent.newBuilder().setProjectNumber(42).setMessageId("m1")
                .setPackageName("com.example").setEvent(MessagingClientEvent.Event.MESSAGE_DELIVERED).build();
        MessagingClientEventExtension extension = MessagingClientEventExtension.newBuilder().setMessagingClientEvent(event).build();
        // The registry's bytes must equal the protobuf serialization of the same extension, and a
        // type it cannot encode raises EncodingException.
        assertArrayEquals(extension.toByteArray(), ComponentRegistry.registry.encode(extension));
        assertThrows(EncodingException.class, () -> ComponentRegistry.registry.encode(new Object()));
    }
}
