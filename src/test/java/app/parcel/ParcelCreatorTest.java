/*
 * Checks that ParcelCreator, given a type number from 0 to 29, rebuilds its type from a parcel.
 * Most inputs are SafeParcel blocks that block builds from id and value pairs. The rest are
 * written by raw in the reader's field order, by the type's own writeToParcel, or by
 * ParcelCreator's writers. The test reads all 30, checks that newArray's element class matches
 * each result, then checks fields of each.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.IntentSender;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import app.misc.*;
import calls.*;
import content.*;
import requests.*;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.*;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    private static Parcel raw(Consumer<Parcel> writer) {
        Parcel parcel = Parcel.obtain();
        writer.accept(parcel);
        // Rewinding is needed because createFromParcel reads from the current position, which sits
        // at the end after writing.
        parcel.setDataPosition(0);
        return parcel;
    }

    /** An object block of (id, value) fields in the Play services field-id format. */
    @SuppressWarnings("unchecked")
    private static Parcel block(Object... fields) {
        // Arguments alternate between an Integer field id and its value, so an odd count fails on
        // fields[i + 1].
        return raw(p -> {
            int start = SafeParcelWriter.beginObjectHeader(p);
            for (int i = 0; i < fields.length; i += 2) {
                int id = (Integer) fields[i];
                Object v = fields[i + 1];
                // The writer follows the value's runtime type. Anything unmatched earlier is cast
                // to List and typed by its first element, so an empty list or a null value throws.
                if (v instanceof Integer) SafeParcelWriter.writeInt(p, id, (Integer) v);
                else if (v instanceof Long) SafeParcelWriter.writeLong(p, id, (Long) v);
                else if (v instanceof String) SafeParcelWriter.writeString(p, id, (String) v, false);
                else if (v instanceof Bundle) SafeParcelWriter.writeBundle(p, id, (Bundle) v, false);
                else if (v instanceof Parcelable) SafeParcelWriter.writeParcelable(p, id, (Parcelable) v, 0, false);
                else if (v instanceof byte[]) SafeParcelWriter.writeByteArray(p, id, (byte[]) v, false);
                else if (((List<?>) v).get(0) instanceof Integer) SafeParcelWriter.writeIntegerList(p, id, (List<Integer>) v, false);
                else SafeParcelWriter.writeStringList(p, id, (List<String>) v, false);
            }
            // Closing the header fills in the block's total size, which bounds the reader.
            SafeParcelWriter.finishObjectHeader(p, start);
        });
    }

    private static Object read(int type, Parcel parcel) {
        // A fresh creator for each read, whose type number picks the class to build.
        return new ParcelCreator(type).createFromParcel(parcel);
    }

    @Test
    public void readsEveryTypeFromItsParcelAndTheWritersMatchTheReaders() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // This reading is written once as field 4 of the type 7 block and once through
        // writeSensorReading for type 15.
        SensorReading reading = new SensorReading(1, "name", 5L, null, 1.5f, "unit", "note", 2.5);
        SessionInfo event = new SessionInfo("key", new ResultBundle(bundle), "label", 42L);
        IntentSender sender = new IntentSender((IBinder) new Binder());
        // Each entry's index is its type number, which the loop below relies on.
        Object[] got = {
            read(0, block(4, 7, 99, 1)),
            read(1, block(2, 5000L)),
            read(2, block()),
            read(3, block(3, 9L)),
            read(4, block(3, 100)),
            read(5, raw(p -> new app.proxy.ProxyBundle(bundle).writeToParcel(p, 0))),
            read(6, block(2, 7)),
            read(7, block(2, "app", 4, reading)),
            read(8, block(1, bundle)),
            read(9, block(2, bundle)),
            read(10, raw(p -> ParcelCreator.writeSessionInfo(event, p, 0))),
            read(11, block(1, "uri")),
            read(12, block(2, new byte[] {1, 2})),
            read(13, block(1, Arrays.asList(3, 4))),
            read(14, block()),
            read(15, raw(p -> ParcelCreator.writeSensorReading(reading, p))),
            read(16, block(2, "app", 30, 50)),
            read(17, raw(p -> new ActivityResult(3, null).writeToParcel(p, 0))),
            read(18, raw(p -> { p.writeParcelable(sender, 0); p.writeParcelable(null, 0); p.writeInt(1); p.writeInt(2); })),
            read(19, block(4, "a@b.c")),
            read(20, raw(p -> { p.writeIntArray(new int[] {1}); p.writeStringList(null); p.writeIntArray(null); p.writeIntArray(null); p.writeInt(0); p.writeString("n"); p.writeInt(4); })),
            read(21, raw(p -> { p.writeStringList(Arrays.asList("f")); p.writeInt(-1); })),
            read(22, raw(p -> { p.writeString("who"); p.writeInt(5); })),
            read(23, raw(p -> { p.writeStringList(Arrays.asList("a")); p.writeStringList(null); p.writeInt(-1); p.writeInt(3); p.writeString("cur"); p.writeInt(-1); p.writeInt(-1); p.writeInt(-1); })),
            read(24, raw(p -> { p.writeString("C"); p.writeString("w"); p.writeInt(1); p.writeInt(8); })),
            read(25, block(2, 6)),
            read(26, block(1, Arrays.asList("s"), 2, "tok")),
            read(27, block(2, new PendingRequest(1, 4, null, "m"))),
            read(28, block(4, "msg")),
            read(29, block(1, "feat", 3, 9L)),
        };
        for (int type = 0; type < got.length; type++) {
            // For each type, newArray's element class must equal the class that createFromParcel
            // returned.
            assertSame(new ParcelCreator(type).newArray(1).getClass().getComponentType(), got[type].getClass());
        }
        // Field 4 carries 7, and the extra field 99 does not stop the read.
        assertEquals(7, ((LocationAvailability) got[0]).availability);
        assertEquals(5000L, ((LocationRequest) got[1]).interval);
        // An empty block leaves locations as the shared LocationResult.l instance.
        assertSame(LocationResult.l, ((LocationResult) got[2]).locations);
        assertEquals(9L, ((PollingConfig) got[3]).firstTime);
        assertEquals(100, ((SamplingConfig) got[4]).priority);
        assertEquals("v", ((app.proxy.ProxyBundle) got[5]).data.getString("k"));
        assertEquals(7, ((CounterState) got[6]).count);
        assertEquals("unit", ((ConversationState) got[7]).reading.unit);
        assertEquals("v", ((StateBundle) got[8]).bundle.getString("k"));
        assertEquals("v", ((ResultBundle) got[9]).bundle.getString("k"));
        SessionInfo readEvent = (SessionInfo) got[10];
        // Type 10 was written by ParcelCreator.writeSessionInfo and comes back with its nested
        // bundle.
        assertEquals("key label 42 v", readEvent.key + " " + readEvent.label + " " + readEvent.expiry + " " + readEvent.result.bundle.getString("k"));
        assertEquals("uri", ((SampleRecord) got[11]).name);
        assertEquals(2, ((PayloadMessage) got[12]).bytes[1]);
        assertEquals(Arrays.asList(3, 4), ((IdList) got[13]).ids);
        assertNull(((MessageBatch) got[14]).messages);
        SensorReading readBack = (SensorReading) got[15];
        // Type 15 round-trips every field of the reading, the null extra included.
        assertEquals("1 name 5 null 1.5 unit note 2.5", readBack.kind + " " + readBack.name + " " + readBack.timeMillis + " " + readBack.extra + " " + readBack.floatValue + " " + readBack.unit + " " + readBack.note + " " + readBack.value);
        ProfileSettings profile = (ProfileSettings) got[16];
        // The level comes from field 30, and enabled is true though no field set it.
        assertEquals("app 50 true ", profile.id + " " + profile.level + " " + profile.enabled + " " + profile.consent);
        assertEquals(3, ((results.ParcelHolder) got[17]).result.getResultCode());
        // The raw write for type 18 is sender, null, then the ints 1 and 2. The flags value read
        // is the second int, 2.
        assertEquals(2, ((IntentSenderRequest) got[18]).getFlagsValues());
        assertEquals("a@b.c", ((GoogleSignInAccount) got[19]).email);
        // Type 20 reads its values in the written order, and the final int 4 becomes index.
        assertEquals(4, ((ContentItem) got[20]).index);
        assertEquals(Arrays.asList("f"), ((ContentSection) got[21]).fragments);
        assertEquals(5, ((Tag) got[22]).code);
        assertEquals("cur", ((ContentDocument) got[23]).currentKey);
        assertEquals(8, ((ParcelRecord) got[24]).fragmentId);
        assertEquals(6, ((IntentRequest) got[25]).code);
        // Field 2 gives the token and field 1 the list of names.
        assertEquals("tok [s]", ((ListRequest) got[26]).token + " " + ((ListRequest) got[26]).names);
        // A PendingRequest nested in field 2 comes back as the result.
        assertEquals("m", ((CompoundRequest) got[27]).result.message);
        assertEquals("msg", ((PendingRequest) got[28]).message);
        // Field 1 gives the feature name and field 3 its version.
        assertEquals("feat 9", ((Feature) got[29]).getName() + " " + ((Feature) got[29]).getVersion());
    }
}
