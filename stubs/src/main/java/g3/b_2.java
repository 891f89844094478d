package g3;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.Tasks;

/**
 * Stands in for the shrunk static holder g3.b; the members are Play services' SafeParcelWriter
 * (t begin object, l write a Bundle field, u finish object) and Tasks.forResult (g), handed on;
 * d is OkHttp's ResponseBody charset: the media type's, or UTF-8.
 */
public final class b_2 {
    /** The library's private object-header writer: magic id, size to fill in, start returned. */
    public static int t(Parcel parcel, int magic) {
        parcel.writeInt(0xFFFF0000 | magic);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void l(Parcel parcel, int id, Bundle value) {
        SafeParcelWriter.writeBundle(parcel, id, value, false);
    }

    public static void u(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static h7.q_2 g(Object result) {
        return new h7.q_2(Tasks.forResult(result));
    }

    public static java.nio.charset.Charset d(okhttp3.MediaType mediaType) {
        java.nio.charset.Charset charset = mediaType == null ? null : mediaType.charset(null);
        return charset == null ? java.nio.charset.StandardCharsets.UTF_8 : charset;
    }
}
