package fallback;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for firebase-encoders-proto's private default fallback encoder: a type with no
 * registered encoder fails.
 */
public final class FallbackHandler implements ObjectEncoder<Object> {
    public static final FallbackHandler INSTANCE = new FallbackHandler();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
