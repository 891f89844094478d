package app.proxy;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.messaging.AutoProtoEncoderDoNotUseEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper of the encoder stand-ins in this package: collects firebase-messaging's generated
 * (package-private) object encoders by type, from AutoProtoEncoderDoNotUseEncoder.CONFIG.
 */
final class MessagingEncoders implements EncoderConfig<MessagingEncoders> {
    private static final Map<Class<?>, ObjectEncoder<?>> ENCODERS = new HashMap<>();

    static {
        AutoProtoEncoderDoNotUseEncoder.CONFIG.configure(new MessagingEncoders());
    }

    @SuppressWarnings("unchecked")
    static <T> ObjectEncoder<T> of(Class<T> type) {
        return (ObjectEncoder<T>) ENCODERS.get(type);
    }

    @Override
    public <U> MessagingEncoders registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder) {
        ENCODERS.put(type, encoder);
        return this;
    }

    @Override
    public <U> MessagingEncoders registerEncoder(Class<U> type, ValueEncoder<? super U> encoder) {
        // Value encoders are dropped here, so of() returns null for any type registered only
        // through this overload.
        return this;
    }
}
