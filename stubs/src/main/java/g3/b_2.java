package g3;

import com.google.android.gms.tasks.Tasks;

/**
 * Stands in for the shrunk static holder g3.b; g is Play services' Tasks.forResult, handed on;
 * d is OkHttp's ResponseBody charset: the media type's, or UTF-8.
 */
public final class b_2 {
    public static h7.q_2 g(Object result) {
        return new h7.q_2(Tasks.forResult(result));
    }

    public static java.nio.charset.Charset d(okhttp3.MediaType mediaType) {
        java.nio.charset.Charset charset = mediaType == null ? null : mediaType.charset(null);
        return charset == null ? java.nio.charset.StandardCharsets.UTF_8 : charset;
    }
}
