/*
 * Checks four separate behaviours of MultiRoleHolder, each reached through a different constructor
 * or static factory. The first is a lock file with a JSON store for an installation entry. The
 * second is platform detection plus routing of analytics events. The third is a current-location
 * request with its cancel hook, and the fourth is parsing a ConstraintSet element into a
 * SparseArray. Real services and resources are replaced by small fakes: a wrapped Resources, a
 * recording Binder and a proxied XmlResourceParser.
 */
package app.support2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.SparseArray;
import android.util.Xml;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

/** The Firebase, Crashlytics, location and ConstraintSet roles of MultiRoleHolder. */
@RunWith(RobolectricTestRunner.class)
public class MultiRoleHolderAndroidTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void installationIsSavedAndReadBackUnderItsLockFile() {
        // acquireFileLock must create generatefid.lock in the files directory and return a holder,
        // whose unlockFile releases the lock before the store is used.
        MultiRoleHolder lock = MultiRoleHolder.acquireFileLock(context);
        assertNotNull(lock);
        assertTrue(new File(context.getFilesDir(), "generatefid.lock").exists());
        lock.unlockFile();

        MultiRoleHolder store = new MultiRoleHolder(new r7.FirebaseApp(context, "[DEFAULT]", "1:2:android:3"));
        store.saveInstallation(new y8.AutoValue_PersistedInstallationEntry("fid1", 4, "auth", "refresh", 3600L, 1700000000L, null));
        // The file name joins the app name and the application id:
        // PersistedInstallation.<name>+<appId>.json in the files directory.
        assertEquals(new File(context.getFilesDir(), "PersistedInstallation.[DEFAULT]+1:2:android:3.json"), store.installationFile());
        y8.AutoValue_PersistedInstallationEntry read = store.readInstallation();
        // Each saved field must read back equal; the constructor's last argument, null, is not
        // compared.
        assertEquals(Arrays.asList("fid1", 4, "auth", "refresh", 3600L, 1700000000L),
            Arrays.asList(read.firebaseInstallationId, read.registrationStatus, read.authToken, read.refreshToken,
                read.expiresInSecs, read.tokenCreationEpochInSecs));
    }

    @Test
    public void crashlyticsDetectsUnityAndRoutesClxEvents() {
        Resources base = context.getResources();
        // The resources report a nonzero id for any name ending in unity_version and a fixed
        // string for any id, which the detection should treat as a Unity build.
        Context unity = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public int getIdentifier(String name, String type, String pkg) {
                        return name.endsWith("unity_version") ? 0x7f0f0001 : 0;
                    }

                    @Override
                    public String getString(int id) {
                        return "2022.3.1f1";
                    }
                };
            }
        };
        // A holder built around a holder of the context puts the platform name in primary and the
        // version string in secondary. A plain context without that resource leaves primary null.
        MultiRoleHolder platform = new MultiRoleHolder(new MultiRoleHolder(unity));
        assertEquals(Arrays.asList("Unity", "2022.3.1f1"), Arrays.asList(platform.primary, platform.secondary));
        assertNull(new MultiRoleHolder(new MultiRoleHolder(context)).primary);

        a1.x_2 clx = new a1.x_2();
        m_2 breadcrumbs = new m_2();
        MultiRoleHolder listener = new MultiRoleHolder(clx, 99, breadcrumbs);
        // The _ae event with origin clx reaches clx alone. The app-origin purchase event is
        // written to the breadcrumbs as $A$: followed by JSON of its name and parameters.
        listener.onAnalyticsMessage(event("_ae", "clx"), 1);
        listener.onAnalyticsMessage(event("purchase", "app"), 2);
        assertEquals(1, clx.a.size());
        assertTrue(clx.a.get(0).startsWith("_ae"));
        assertEquals(Arrays.asList("$A$:{\"name\":\"purchase\",\"parameters\":{\"_o\":\"app\"}}"), breadcrumbs.a);
    }

    /**
     * Builds the shape the listener reads: the name at the top level and a params bundle holding
     * the origin under _o.
     */
    private static Bundle event(String name, String origin) {
        Bundle params = new Bundle();
        params.putString("_o", origin);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putBundle("params", params);
        return bundle;
    }

    /** A location service that records each transaction code and answers with no cancel token. */
    static final class Service extends Binder {
        final List<Integer> codes = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The reply follows the AIDL layout: writeNoException must come first, because the
            // calling side checks for an exception header before reading the binder.
            codes.add(code);
            reply.writeNoException();
            reply.writeStrongBinder(null);
            return true;
        }
    }

    @Test
    public void currentLocationUsesTheServersNewestPathAndCancelRemovesTheListener() {
        a7.a_2 request = new a7.a_2(60000L, 0, 100, 30000L, false, 0, null);
        Service modern = new Service();
        TaskCompletionSource<Object> tcs = new TaskCompletionSource<>();
        e9.c_2 token = new e9.c_2();
        // With get_current_location advertised at version 2, the request must go to the service as
        // a single transaction, code 87.
        x6.h_2 client = new x6.h_2(new x6.x_2(modern), new Feature[] {new Feature("get_current_location", 2L)});
        new MultiRoleHolder(request, 99, token).accept(client, tcs);
        assertEquals(Arrays.asList(87), modern.codes);
        assertTrue(token.b instanceof l3.l_2);

        Service legacy = new Service();
        // With an empty feature list, the request falls back to a different single transaction,
        // code 59.
        x6.h_2 old = new x6.h_2(new x6.x_2(legacy), new Feature[0]);
        new MultiRoleHolder(request, 99, token).accept(old, tcs);
        assertEquals(Arrays.asList(59), legacy.codes);
        // The legacy path leaves one entry in old.A and a kind-10 MultiRoleHolder on the token.
        // Calling its onCanceled empties old.A again.
        assertEquals(1, old.A.size());
        MultiRoleHolder cancel = (MultiRoleHolder) token.b;
        assertEquals(10, cancel.kind);
        cancel.onCanceled();
        assertTrue(old.A.isEmpty());
    }

    @Test
    public void constraintSetElementIsParsedIntoConstraintsById() throws Exception {
        XmlPullParser xml = Xml.newPullParser();
        xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        // The set's own id is written x7 and the child ids as @11 and @12. The proxy drops the
        // first character and parses the rest, so they become 7, 11 and 12.
        xml.setInput(new StringReader("<ConstraintSet xmlns:android='http://schemas.android.com/apk/res/android' xmlns:app='a' android:id='x7'>"
            + "<Constraint android:id='@11' app:layout_constraintTop_toTopOf='parent'><Layout android:layout_width='10dp'/>"
            + "<CustomAttribute app:attributeName='alpha' app:customFloatValue='0.5'/></Constraint>"
            + "<Guideline android:id='@12'/></ConstraintSet>"));
        // Moves onto the ConstraintSet start tag so the loader begins on that element.
        xml.next();
        XmlResourceParser parser = (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {XmlResourceParser.class}, (p, m, args) -> {
                // Only getAttributeResourceValue is answered here: it returns the parsed id, or
                // the caller's default (args[2]) when the attribute is absent.
                if (m.getName().equals("getAttributeResourceValue")) {
                    String value = xml.getAttributeValue((String) args[0], (String) args[1]);
                    return value == null ? args[2] : Integer.parseInt(value.substring(1));
                }
                // Other calls are forwarded by name to the pull parser, which works for the
                // XmlPullParser methods that XmlResourceParser inherits.
                return XmlPullParser.class.getMethod(m.getName(), m.getParameterTypes()).invoke(xml, args);
            });
        SparseArray sets = new SparseArray();
        new MultiRoleHolder(null, 99, sets).loadConstraintSet(context, parser);

        // The set is stored under its own id, 7, with one entry per child keyed 11 and 12. The
        // layout width and the custom float stay as their raw strings.
        y.n_2 set = (y.n_2) sets.get(7);
        assertEquals(2, set.c.size());
        assertEquals("10dp", set.c.get(11).d.values.get("layout_width"));
        assertEquals("0.5", set.c.get(11).f.get("alpha"));
        assertTrue(set.c.get(12).d.a);
    }
}
