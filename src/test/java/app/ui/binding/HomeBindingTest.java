/*
 * Each test builds a fresh BindingFixture with two localized strings, changes LiveData values on
 * the bare view models, settles, and reads the bound views. Together the tests cover the state
 * label and colour, config name and credential rows, start button and inputs, info lines, click
 * events, theme keys, and the landscape layout.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import config.ServerConfig;
import viewmodel.SingleEvent;

/** The main screen's jobs through HomeBinding (portrait) and VpnStatusBinding (landscape). */
@RunWith(RobolectricTestRunner.class)
public class HomeBindingTest {
    /**
     * Only two labels are supplied, so any other expected text, such as INICIAR or UNKNOWN, does
     * not come from this map.
     */
    private static BindingFixture screen(Map<String, ?> config) {
        Map<String, String> strings = new HashMap<>();
        strings.put("LBL_VPN_ESTABLISHED", "Conectado");
        strings.put("LBL_STATE_DISCONNECTED", "Desconectado");
        return new BindingFixture(config, strings);
    }

    @Test
    public void stateTextAndColourFollowTheVpnState() {
        BindingFixture f = screen(Collections.emptyMap());
        f.settings.vpnState.setValue("CONNECTED");
        f.settle();
        assertEquals("Conectado", f.binding.stateText.getText().toString());
        assertEquals(0xFF00FF00, f.binding.stateText.getCurrentTextColor());
        f.settings.vpnState.setValue("DISCONNECTED");
        f.settle();
        assertEquals("Desconectado", f.binding.stateText.getText().toString());
        assertEquals(0xFFFF0000, f.binding.stateText.getCurrentTextColor());
        // CONNECTING has no label of its own, so the text falls back to UNKNOWN and the colour to
        // opaque yellow. Connected shows green and disconnected shows red.
        f.settings.vpnState.setValue("CONNECTING");
        f.settle();
        assertEquals("UNKNOWN", f.binding.stateText.getText().toString());
        assertEquals(0xFFFFFF00, f.binding.stateText.getCurrentTextColor());
    }

    @Test
    public void configNameOrChooseConfigAndCredentialRows() {
        BindingFixture f = screen(Collections.emptyMap());
        // With no server chosen, the name line shows the placeholder, the username and password
        // rows show, and the UUID row is hidden.
        assertEquals("Escolha uma configuração", f.binding.configNameText.getText().toString());
        assertEquals(View.VISIBLE, f.binding.usernameBox.getVisibility());
        assertEquals(View.VISIBLE, f.binding.passwordBox.getVisibility());
        assertEquals(View.GONE, f.binding.uuidBox.getVisibility());
        // A V2RAY-type config flips the credential rows: username and password hide and the UUID
        // row shows. The connection mode text is left empty.
        f.category.liveDataE.setValue(new ServerConfig("BR 1", "V2RAY", "V2RAY_WS", "h", "v", null, null));
        f.settle();
        assertEquals("BR 1", f.binding.configNameText.getText().toString());
        assertEquals(View.GONE, f.binding.usernameBox.getVisibility());
        assertEquals(View.GONE, f.binding.passwordBox.getVisibility());
        assertEquals(View.VISIBLE, f.binding.uuidBox.getVisibility());
        assertEquals("", f.binding.connectionModeText.getText().toString());
    }

    @Test
    public void startButtonLabelAndInputsFollowRunning() {
        BindingFixture f = screen(Collections.emptyMap());
        assertEquals("INICIAR", f.binding.startButton.getText().toString());
        assertTrue(f.binding.usernameEdit.isEnabled());
        // Running switches the button to PARAR and disables the credential input.
        f.settings.running.setValue(Boolean.TRUE);
        f.settle();
        assertEquals("PARAR", f.binding.startButton.getText().toString());
        assertEquals(false, f.binding.usernameEdit.isEnabled());
    }

    @Test
    public void ipPingAndCdnLines() {
        Map<String, Object> config = new HashMap<>();
        // Only the local-IP card is switched on; the ping card stays GONE because the config has
        // no key for it.
        config.put("APP_LOCAL_IP_ENABLED", true);
        BindingFixture f = screen(config);
        f.settings.networkName.setValue("WIFI");
        f.settings.localIp.setValue("10.0.0.2");
        f.settings.ping.setValue("42 ms");
        // Three CDN entries are shown zero-padded to two digits, as 03.
        f.category.liveDataF.setValue(Arrays.asList("a", "b", "c"));
        f.settle();
        assertEquals("WIFI: 10.0.0.2", f.binding.localIpText.getText().toString());
        assertEquals("PING: 42 ms", f.binding.pingText.getText().toString());
        assertEquals("CDNs: 03", f.binding.cdnText.getText().toString());
        assertEquals(View.VISIBLE, f.binding.localIpCard.getVisibility());
        assertEquals(View.GONE, f.binding.pingCard.getVisibility());
    }

    @Test
    public void clicksRaiseViewModelEvents() {
        BindingFixture f = screen(Collections.emptyMap());
        // With running still false, a start click raises startEvent and leaves stopEvent unset.
        f.binding.startButton.performClick();
        assertNotNull(f.settings.startEvent.getValue());
        assertNull(f.settings.stopEvent.getValue());
        // The input area raises a SingleEvent on the category model rather than on the settings
        // model.
        f.binding.inputLayout.performClick();
        assertTrue(f.category.liveDataG.getValue() instanceof SingleEvent);
        f.binding.loggerButton.performClick();
        f.binding.menuButton.performClick();
        f.binding.updateButton.performClick();
        assertNotNull(f.settings.loggerEvent.getValue());
        assertNotNull(f.settings.menuEvent.getValue());
        assertNotNull(f.settings.updateEvent.getValue());
    }

    @Test
    public void themeKeysAppliedWithDefaults() {
        // Defaults with an empty config: white text, update button shown, page button hidden.
        BindingFixture f = screen(Collections.emptyMap());
        assertEquals(Color.WHITE, f.binding.configNameText.getCurrentTextColor());
        assertEquals(View.VISIBLE, f.binding.updateButton.getVisibility());
        assertEquals(View.GONE, f.binding.pageButton.getVisibility());
        Map<String, Object> config = new HashMap<>();
        config.put("APP_TEXT_COLOR", "#FF0000");
        config.put("APP_BTN_UPDATE_ENABLED", false);
        config.put("APP_INPUT_COLOR", "#00FF00");
        // Posting a new AppConfig rebinds the theme keys: red text, update button hidden, and a
        // green fill on the input's GradientDrawable background.
        f.appConfig.appConfigLiveData.setValue(new config.AppConfig(config));
        f.settle();
        assertEquals(Color.RED, f.binding.configNameText.getCurrentTextColor());
        assertEquals(View.GONE, f.binding.updateButton.getVisibility());
        GradientDrawable input = (GradientDrawable) f.binding.inputLayout.getBackground();
        assertEquals(Color.GREEN, input.getColor().getDefaultColor());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeVariantBindsTheSameJobs() {
        BindingFixture f = screen(Collections.emptyMap());
        assertTrue(f.binding instanceof VpnStatusBinding);
        f.settings.vpnState.setValue("CONNECTED");
        f.settings.running.setValue(Boolean.TRUE);
        f.settle();
        assertEquals("Conectado", f.binding.stateText.getText().toString());
        assertEquals("PARAR", f.binding.startButton.getText().toString());
        // Running is true here, so the same click raises stopEvent instead.
        f.binding.startButton.performClick();
        assertNotNull(f.settings.stopEvent.getValue());
    }
}
