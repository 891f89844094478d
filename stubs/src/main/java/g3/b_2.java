package g3;

/**
 * Stands in for the shrunk static holder g3.b: d is OkHttp's ResponseBody charset: the media type's, or UTF-8.
 */
public final class b_2 {
    public static java.nio.charset.Charset d(okhttp3.MediaType mediaType) {
        java.nio.charset.Charset charset = mediaType == null ? null : mediaType.charset(null);
        return charset == null ? java.nio.charset.StandardCharsets.UTF_8 : charset;
    }
}
