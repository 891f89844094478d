/*
 * Exercises each dialog fragment by adding it to the host activity and then setting the LiveData,
 * or sending the service broadcast, that the fragment observes. Each test then checks visibility,
 * texts, started intents and side effects. A fresh DialogTestHost is built before every test and
 * its Koin context is stopped after it, so view models and registered singles do not carry over
 * between tests. Config values arrive as AppConfig maps built from key/value pairs by a small
 * helper, and one test checks that a disabled dialog leaves its SingleEvent unconsumed.
 */
package app.vpn.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.security.KeyStoreManager;
import app.task.CancellableTask;
import com.core.hotspot.service.HotSpotService;
import com.maxx2vpn.pro.R;
import com.tencent.mmkv.MMKV;
import config.AppConfig;
import messages.ServiceMessage;
import model.CheckUserModel;

import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import state.AppState;
import viewmodel.SingleEvent;

/** The dialogs' jobs, driven through their view-model events as the app drives them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogJobsTest {
    private DialogTestHost host;

    @Before
    public void setUp() {
        host = new DialogTestHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Arguments alternate key then value, so config("A", true) maps A to true and no arguments
     * give an empty config. An odd count throws ArrayIndexOutOfBoundsException on the last key,
     * and a key that is not a String fails the cast.
     */
    private static AppConfig config(Object... pairs) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], pairs[i + 1]);
        }
        return new AppConfig(values);
    }

    @Test
    public void clearDataWipesTheStoreAndTheRsaKey() throws Exception {
        // A stored username and a key-store entry under the alias the reset removes give the test
        // two things to see wiped.
        MMKV.k().encode("CURRENT_USERNAME", "joao");
        KeyStore keys = ((KeyStoreManager) KoinJavaComponent.get(KeyStoreManager.class)).keyStore;
        // The key material of the entry does not matter; only whether the alias survives the reset
        // is asserted.
        keys.setEntry("QuatanixRSAKey", new KeyStore.SecretKeyEntry(new SecretKeySpec(new byte[16], "AES")), new KeyStore.PasswordProtection("p".toCharArray()));
        // Not added to an activity: with no context the restart (and System.exit) is skipped.
        ClearDataDialogFragment fragment = new ClearDataDialogFragment();

        // The handler is called directly with an empty event, and the asserts run right after it
        // with no looper idle, so the wipe is expected to happen during the call.
        new AppResetHandler(fragment, 0).invoke(new SingleEvent(null));

        // Reading with an empty-string default means both a removed key and an emptied value pass
        // this check.
        assertEquals("", MMKV.k().decodeString("CURRENT_USERNAME", ""));
        assertFalse(keys.containsAlias("QuatanixRSAKey"));
    }

    @Test
    public void clearDataDialogOpensOnItsEventWithTexts() {
        ClearDataDialogFragment fragment = host.show(new ClearDataDialogFragment());
        // liveDataC is the event this fragment opens on; the menu's seventh row sets the same
        // LiveData further down.
        host.appConfig.liveDataC.setValue(new SingleEvent(null));
        assertTrue(fragment.dialog.isShowing());
        assertEquals("LIMPAR DADOS DO APP", fragment.dialog.binding.titleText.getText().toString());
        assertTrue(DialogTestHost.visible(fragment.dialog.binding.btnCancel));
    }

    @Test
    public void checkUserDialogShowsLoadingThenTheUserAndCancelsOnDismiss() {
        // The check-user dialog reacts only while this flag is true; the false case is covered by
        // a later test.
        host.appConfig.appConfigLiveData.setValue(config("APP_CHECKUSER_DIALOG_ENABLED", true));
        VpnDialogFragment fragment = host.show(new VpnDialogFragment());
        // A loading event alone opens the dialog with the spinner shown, before any user data
        // exists.
        host.settings.checkUserLoading.setValue(new SingleEvent(null));
        assertTrue(fragment.dialog.isShowing());
        assertTrue(DialogTestHost.visible(fragment.dialog.binding.loadingView));

        // Only the switch from spinner to content is checked here, not the user values carried by
        // the model.
        host.settings.checkUserEvent.setValue(new SingleEvent(new CheckUserModel("joao", 1, 2, "01/01/2030", 30)));
        assertFalse(DialogTestHost.visible(fragment.dialog.binding.loadingView));
        assertEquals("INFO. DO USUÁRIO", fragment.dialog.binding.contentText.getText().toString());

        fragment.dialog.dismiss();
        // The dismiss callback runs through the main looper, so it is idled before checking that
        // the handler's pending task was cancelled.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((CancellableTask) fragment.dismissHandler.task).cancelled);
    }

    @Test
    public void checkUserStartedAndFailedBroadcastsShowLoadingThenTheError() {
        host.appConfig.appConfigLiveData.setValue(config("APP_CHECKUSER_DIALOG_ENABLED", true));
        VpnDialogFragment fragment = host.show(new VpnDialogFragment());
        // The same dialog also follows service broadcasts; each one is delivered through the main
        // looper, which is why every send is followed by an idle.
        ServiceMessage.MSG_CHECKUSER_STARTED.send(host.app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.dialog.isShowing());
        assertTrue(DialogTestHost.visible(fragment.dialog.binding.loadingView));

        // The failure text travels as the broadcast payload and replaces the spinner as the
        // content text, word for word.
        ServiceMessage.MSG_CHECKUSER_FAILED.send(host.app, "timeout");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DialogTestHost.visible(fragment.dialog.binding.loadingView));
        assertEquals("timeout", fragment.dialog.binding.contentText.getText().toString());
    }

    @Test
    public void checkUserEventsAreIgnoredWhileTheDialogIsDisabled() {
        host.appConfig.appConfigLiveData.setValue(config("APP_CHECKUSER_DIALOG_ENABLED", false));
        VpnDialogFragment fragment = host.show(new VpnDialogFragment());
        SingleEvent loading = new SingleEvent(null);
        host.settings.checkUserLoading.setValue(loading);
        assertFalse(fragment.dialog.isShowing());
        // consumed stays false, which shows the event was skipped rather than taken and thrown
        // away.
        assertFalse(loading.consumed);
    }

    @Test
    public void outdatedAppOffersTheDownloadAndUpToDateClosesIt() {
        CheckUserDialogFragment fragment = host.show(new CheckUserDialogFragment());
        // With version 4.5.12 the update dialog opens. The download address is given with
        // surrounding spaces, and the intent checked below carries it trimmed.
        host.appConfig.appConfigLiveData.setValue(config("APP_CURRENT_VERSION", "4.5.12", "APP_DOWNLOAD_URL", " https://example.invalid/app.apk "));
        assertTrue(fragment.dialog.isShowing());
        fragment.dialog.binding.btnSuccess.performClick();
        Intent opened = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.invalid/app.apk", opened.getDataString());

        // Version 4.5.11 closes the dialog again, and so does a config with no version key at all.
        host.appConfig.appConfigLiveData.setValue(config("APP_CURRENT_VERSION", "4.5.11"));
        assertFalse(fragment.dialog.isShowing());
        host.appConfig.appConfigLiveData.setValue(config());
        assertFalse(fragment.dialog.isShowing());
    }

    @Test
    public void menuRowsCloseStartTheHotspotAndRaiseTheirEvents() {
        AssistantMenuFragment fragment = host.show(new AssistantMenuFragment());
        host.settings.menuEvent.setValue(new SingleEvent(null));
        assertTrue(fragment.dialog.isShowing());

        fragment.binding.secondOption.performClick();
        // The second row starts the hotspot service with its start action and proxy port 5578; the
        // shadow records the intent instead of running the service.
        Intent service = shadowOf(host.app).getNextStartedService();
        assertEquals("HOTSPOT_START_SERVICE", service.getAction());
        assertEquals(5578, service.getIntExtra("PROXY_SERVER_PORT_KEY", 0));
        assertEquals(HotSpotService.class.getName(), service.getComponent().getClassName());

        fragment.binding.thirdOption.performClick();
        // The third row raises runningEvent with TRUE as its content, and the seventh sets
        // liveDataC on the app-config view model.
        assertEquals(Boolean.TRUE, ((SingleEvent) host.settings.runningEvent.getValue()).content);
        fragment.binding.seventhOption.performClick();
        assertNotNull(host.appConfig.liveDataC.getValue());

        // The first row is clicked last because it closes the menu, so the rows above are all
        // clicked while the dialog is still open.
        fragment.binding.firstOption.performClick();
        assertFalse(fragment.dialog.isShowing());
    }

    @Test
    public void configListShowsDismissesAndClosesOnClearData() {
        ConfigDialogFragment fragment = host.show(new ConfigDialogFragment());
        // liveDataG opens the list and liveDataI dismisses it; after reopening, liveDataD on the
        // app-config side must close it as well.
        host.category.liveDataG.setValue(new SingleEvent(null));
        assertTrue(fragment.dialog.isShowing());
        host.category.liveDataI.setValue(new SingleEvent(null));
        assertFalse(fragment.dialog.isShowing());

        host.category.liveDataG.setValue(new SingleEvent(null));
        host.appConfig.liveDataD.setValue(new SingleEvent(null));
        assertFalse(fragment.dialog.isShowing());
    }

    @Test
    public void vpnPermissionDeniedLeadsToTheVpnSettings() {
        VpnPermissionDialogFragment fragment = host.show(new VpnPermissionDialogFragment());
        // liveDataE on the app-config view model opens the permission dialog, whose button leads
        // to the system VPN settings.
        host.appConfig.liveDataE.setValue(new SingleEvent(null));
        assertTrue(fragment.dialog.isShowing());
        assertEquals("ABRIR CONFIGURAÇÕES DE VPN", fragment.dialog.binding.btnSuccess.getText().toString());

        fragment.dialog.binding.btnSuccess.performClick();
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(host.activity).getNextStartedActivity().getAction());
    }

    @Test
    public void voiceAssistantDialogNamesTheAppAndClosesOnceEnabled() {
        VoiceAssistantDialogFragment fragment = host.show(new VoiceAssistantDialogFragment());
        host.appConfig.liveDataI.setValue(new SingleEvent(null));
        assertTrue(fragment.dialog.isShowing());
        // The app name is read from resources so the check holds for any name; it must appear in
        // parentheses inside the content text.
        String appName = host.app.getString(R.string.app_name);
        assertTrue(fragment.dialog.binding.contentText.getText().toString().contains("(" + appName + ")"));

        fragment.dialog.binding.btnSuccess.performClick();
        // The voice-input settings are opened for a result, so the intent is taken from the
        // for-result queue and not from the plain started-activity one.
        assertEquals("android.settings.VOICE_INPUT_SETTINGS", shadowOf(host.activity).getNextStartedActivityForResult().intent.getAction());

        // statusFlag turning TRUE is what closes the dialog once the assistant is enabled.
        host.settings.statusFlag.setValue(Boolean.TRUE);
        assertFalse(fragment.dialog.isShowing());
    }

    @Test
    public void locationIsReadWithTheDeviceIdOnceAllowed() {
        AppState.deviceId = "device-1";
        // Permission, provider and a GPS fix at -23.5,-46.6 are all set up before the fragment
        // exists, so its first request finds a location.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-23.5);
        here.setLongitude(-46.6);
        here.setTime(1000);
        LocationManager manager = host.app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);

        LocationDialogFragment fragment = host.show(new LocationDialogFragment());
        host.appConfig.liveDataH.setValue(new SingleEvent(null));
        assertTrue(fragment.dialog.isShowing());

        // Called directly instead of through a button. It must close the dialog and log "deviceId:
        // lat,lon" under the LOCATION tag, here "device-1: -23.5,-46.6".
        fragment.requestLocation();
        assertFalse(fragment.dialog.isShowing());
        assertEquals("device-1: -23.5,-46.6", ShadowLog.getLogsForTag("LOCATION").get(0).msg);
    }

    @Test
    public void logDialogOpensOnTheLoggerEventAndItsButtonClosesIt() {
        LogDialogFragment fragment = host.show(new LogDialogFragment());
        host.settings.loggerEvent.setValue(new SingleEvent(null));
        assertTrue(fragment.dialog.isShowing());
        // The badge view serves as the close control of the log dialog.
        fragment.binding.badge.performClick();
        assertFalse(fragment.dialog.isShowing());
    }

    @Test
    public void rewardOfferShowsTheAdButton() {
        SettingsDialogFragment fragment = host.show(new SettingsDialogFragment());
        // messageEvent opens the offer with the ad button visible, and the success button then
        // closes it.
        host.settings.messageEvent.setValue(new SingleEvent(null));
        assertTrue(fragment.dialog.isShowing());
        assertEquals("MAIS TEMPO DE CONEXÃO", fragment.dialog.binding.titleText.getText().toString());
        assertTrue(DialogTestHost.visible(fragment.dialog.binding.adButton));
        fragment.dialog.binding.btnSuccess.performClick();
        assertFalse(fragment.dialog.isShowing());
    }

    @Test
    public void statusDialogShowsTheStatusTextWithoutButtons() {
        StatusDialogFragment fragment = host.show(new StatusDialogFragment());
        // The status text arrives as the event's content and is shown as is, with the whole button
        // container hidden.
        host.settings.statusEvents.setValue(new SingleEvent("Conectando"));
        assertTrue(fragment.dialog.isShowing());
        assertEquals("Conectando", fragment.dialog.binding.contentText.getText().toString());
        assertFalse(DialogTestHost.visible(fragment.dialog.binding.buttonContainer));

        // Once APP_STATUS_DIALOG_ENABLED is false and the dialog is dismissed, a later status
        // event must not reopen it.
        host.appConfig.appConfigLiveData.setValue(config("APP_STATUS_DIALOG_ENABLED", false));
        fragment.dialog.dismiss();
        host.settings.statusEvents.setValue(new SingleEvent("Conectado"));
        assertFalse(fragment.dialog.isShowing());
    }
}
