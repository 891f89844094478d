package registry;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.util.Map;

/**
 * Stand-in for firebase-encoders-proto's ProtobufEncoder, whose constructor is package-private:
 * the same encoder maps and fallback go through ProtobufEncoder.Builder, and encode hands on to
 * the encoder it builds. The trailing int is the shrinker's class-merge id and picks nothing.
 */
public final class RegistryConfig {
    private final ProtobufEncoder encoder;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RegistryConfig(Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, ObjectEncoder<Object> fallback, int kind) {
        ProtobufEncoder.Builder builder = ProtobufEncoder.builder();
        objectEncoders.forEach((type, encoder) -> builder.registerEncoder((Class) type, (ObjectEncoder) encoder));
        valueEncoders.forEach((type, encoder) -> builder.registerEncoder((Class) type, (ValueEncoder) encoder));
        this.encoder = builder.registerFallbackEncoder(fallback).build();
    }

    public byte[] encode(Object value) {
        return encoder.encode(value);
    }
}
