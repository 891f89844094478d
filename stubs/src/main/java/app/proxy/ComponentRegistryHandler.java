package app.proxy;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for firebase-messaging's generated ProtoEncoderDoNotUse encoder, for the
 * ComponentRegistry it was merged into. The library's encoder writes the holder's client-event
 * extension; ComponentRegistry has no such member left, so nothing is written.
 */
public final class ComponentRegistryHandler implements ObjectEncoder<ComponentRegistry> {
    public static final ComponentRegistryHandler INSTANCE = new ComponentRegistryHandler();

    @Override
    public void encode(ComponentRegistry value, ObjectEncoderContext context) {
    }
}
