/*
 * Tests the roles HttpBuilder takes depending on the constructor or kind number used: URL origin,
 * status line, LRU map, map builder, image tint helper, decode-job pool, JSON path and response
 * body. The of helper builds a bare kind-numbered instance and fills its shared fields data, extra
 * and count. Each kind reads those three fields with its own meaning.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import androidx.appcompat.widget.TintInfo;
import androidx.core.util.Pools;
import app.loader.Source;
import app.widget.Factory;
import com.maxx2vpn.pro.R;
import io.grpc.okhttp.internal.Protocol;
import java.net.ProtocolException;
import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.Map;
import kotlin.Pair;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpBuilderTest {
    /**
     * For kind 0, data is the scheme, extra the host and count the port, as the first test shows.
     */
    private static HttpBuilder of(int kind, Object data, Object extra, int count) {
        HttpBuilder b = new HttpBuilder(kind, (byte) 0);
        b.data = data;
        b.extra = extra;
        b.count = count;
        return b;
    }

    @Test
    public void urlPrintsTheHostAndOnlyAPortOtherThanTheSchemesDefault() {
        // A port of -1 means none was given, so the scheme default 443 is used. The IPv6 host is
        // bracketed, and the default port is left out of the text.
        HttpUrl ipv6 = new HttpUrl(of(0, "https", "::1", -1));
        assertEquals("https://[::1]", ipv6.url);
        assertEquals(443, ipv6.port);
        // A port other than the scheme default is printed after the host.
        assertEquals("http://example.com:8080", new HttpUrl(of(0, "http", "example.com", 8080)).url);
        // Equality compares the resolved port, so an explicit 443 equals the defaulted one.
        assertEquals(ipv6, new HttpUrl(of(0, "https", "::1", 443)));
    }

    @Test
    public void statusLinesParseAndPrint() throws Exception {
        // An ICY status line is read as HTTP/1.0 and prints back in that form.
        HttpBuilder icy = HttpBuilder.parseStatusLine("ICY 200 OK");
        assertSame(Protocol.HTTP_1_0, icy.extra);
        assertEquals("HTTP/1.0 200 OK", icy.toString());
        // A missing reason phrase becomes empty, which leaves a trailing space after the code.
        assertEquals("HTTP/1.1 204 ", HttpBuilder.parseStatusLine("HTTP/1.1 204").toString());
        // A status code with a non-digit is rejected with ProtocolException.
        assertThrows(ProtocolException.class, () -> HttpBuilder.parseStatusLine("HTTP/1.1 20x OK"));
        // A response for HTTP/2 still prints as an HTTP/1.1 status line.
        assertEquals("HTTP/1.1 200 OK", new HttpBuilder(okhttp3.Protocol.HTTP_2, 200, "OK", 1).toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lruMapIteratesLeastRecentlyUsedFirst() {
        // The no-argument constructor's data is an access-ordered map. Reading "a" moves it to the
        // end, so iteration gives b, then a.
        Map<Object, Object> map = (Map<Object, Object>) new HttpBuilder().data;
        map.put("a", 1);
        map.put("b", 2);
        map.get("a");
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(map.keySet().toArray()));
    }

    @Test
    public void mapBuilderGrowsAndRejectsDuplicateKeys() {
        // Created with 1 and then given three entries, so the builder has to grow.
        HttpBuilder builder = new HttpBuilder(1);
        builder.addPair("a", 1);
        builder.addAll(Arrays.asList(new SimpleEntry<>("b", 2), new SimpleEntry<>("c", 3)));
        assertEquals("{a=1, b=2, c=3}", builder.toResponse().toString());
        // A duplicate key is accepted when added; it is only rejected when toResponse builds the
        // map.
        builder.addPair("a", 4);
        assertThrows(IllegalArgumentException.class, builder::toResponse);
        // A null value is rejected as soon as it is added.
        assertThrows(NullPointerException.class, () -> builder.addPair("d", null));
    }

    @Test
    public void imageHelperLoadsSourceTintAndModeAndTints() {
        Application app = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(app);
        HttpBuilder helper = new HttpBuilder(view);
        // A single loadAttributes call reads the source drawable, tint color and tint mode, with 0
        // as the default style.
        helper.loadAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.srcCompat, "@android:color/black")
                .addAttribute(R.attr.tint, "#ff0000")
                .addAttribute(R.attr.tintMode, "multiply").build(), 0);
        assertEquals(Color.BLACK, ((ColorDrawable) view.getDrawable()).getColor());
        assertEquals(Color.RED, view.getImageTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.MULTIPLY, view.getImageTintMode());

        ColorDrawable drawable = new ColorDrawable(Color.WHITE);
        view.setImageDrawable(drawable);
        TintInfo tint = new TintInfo();
        tint.mTintMode = PorterDuff.Mode.SRC_IN;
        tint.mHasTintMode = true;
        helper.extra = tint;
        // With a tint mode but no tint list, applyTint leaves the drawable without a color filter.
        helper.applyTint();
        assertEquals(null, drawable.getColorFilter());
        tint.mTintList = view.getImageTintList();
        tint.mHasTintList = true;
        // Once a tint list is present, the filter combines its default color, red, with the mode
        // SRC_IN.
        helper.applyTint();
        assertEquals(new android.graphics.PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN),
                drawable.getColorFilter());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void decodeJobPoolMakesJobsForItsSource() {
        Source source = new Source() {};
        // Built from a Source, extra holds a pool whose acquire makes a new DecodeJob. The job is
        // tied to that source and points back to the pool.
        HttpBuilder factory = new HttpBuilder(source);
        Pools.Pool<Factory.DecodeJob> pool = (Pools.Pool<Factory.DecodeJob>) factory.extra;
        Factory.DecodeJob job = pool.acquire();
        assertSame(source, job.diskCacheProvider);
        assertSame(pool, job.pool);
    }

    @Test
    public void jsonPathNamesEachLevel() {
        Object pair = BuiltinSerializersKt.PairSerializer(IntSerializer.INSTANCE, IntSerializer.INSTANCE).getDescriptor();
        Object list = BuiltinSerializersKt.ListSerializer(IntSerializer.INSTANCE).getDescriptor();
        // Kind 6 prints a JSON path. data holds a descriptor or key per level, and extra holds the
        // index at each level. The pair at index 1 gives .second, the list at 2 gives [2], and the
        // string level is printed as a quoted key.
        HttpBuilder path = of(6, new Object[] {pair, list, "key", list}, new int[] {1, 2, -1, -1}, 3);
        assertEquals("$.second[2]['key']", path.toString());
    }

    @Test
    public void buildTakesLabelValueAndCount() {
        // Kind 7 builds a response body, taking the label from data, the value from extra and the
        // count from count.
        app.model.ResponseBody body = of(7, "token", 60L, 2).build();
        assertEquals("token 60 2", body.label + " " + body.value + " " + body.count);
    }
}
