/*
 * Builds the main activity over the application's real dependency graph and inflates the web page
 * layout by hand. It then wires each of the layout's five view-model slots to the activity's own
 * view models and drives the page through them. The configured page address must be loaded once a
 * lifecycle owner is set and the main looper has run. A new address followed by a reload event
 * must then give both a new load and exactly one reload call. Last, the script interface
 * registered on the web view is taken from its shadow and must answer with JSON that has a
 * detailed_state key.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.webkit.WebView;
import app.network.NetworkInfoBridge;
import com.maxx2vpn.pro.R;
import com.quatanix.DtApplication;
import com.quatanix.presentation.ui.MainActivity;
import config.AppConfig;
import databind.BindingInflater;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import testing.RealApp;
import org.robolectric.shadows.ShadowWebView;
import viewmodel.SingleEvent;

/** The web page layout driven by the view models' commands, over the app's own graph. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DtApplication.class)
public class WebViewBindingTest {
    @Rule
    public final RealApp realApp = new RealApp();

    @Test
    public void theViewModelsCommandsDriveThePageAndItsScriptReadsTheNetwork() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The page address is read from the APP_LAYOUT_WEBVIEW key, and it is set before the
        // binding exists so the first value the binding observes already carries it.
        activity.appConfigViewModel.appConfigLiveData.setValue(new AppConfig(Map.of("APP_LAYOUT_WEBVIEW", "https://example.invalid/help")));
        WebViewBinding binding = (WebViewBinding) BindingInflater.inflate(activity.getLayoutInflater(), R.layout.web_view, null);
        binding.mViewModel = activity.settingsViewModel;
        binding.mDetail = activity.categoryViewModel;
        binding.mAppItem = activity.appConfigViewModel;
        binding.mOverview = activity.textViewModel;
        binding.mSettings = activity.logViewModel;
        // Without a lifecycle owner the binding's LiveData observers never become active, so no
        // page would be loaded.
        binding.setLifecycleOwner(activity);
        // Binding updates are posted to the main looper and run only when it is idled, so the load
        // assertion depends on this step.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        WebView web = binding.mWebView;
        ShadowWebView shadow = Shadows.shadowOf(web);
        assertEquals("https://example.invalid/help", shadow.getLastLoadedUrl());

        activity.settingsViewModel.urlToLoad.setValue("https://example.invalid/other");
        // The event's content is null and is not used here; only its arrival triggers the reload,
        // which must pick up the address set on the line before.
        activity.settingsViewModel.reloadEvent.setValue(new SingleEvent(null));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.invalid/other", shadow.getLastLoadedUrl());
        assertEquals(1, shadow.getReloadInvocations());

        // The interface is looked up by the name it was registered under, and the cast assumes the
        // object stored there is the bridge.
        NetworkInfoBridge bridge = (NetworkInfoBridge) shadow.getJavascriptInterface("NetworkInfoBridge");
        assertTrue(new JSONObject(bridge.execute()).has("detailed_state"));
    }
}
