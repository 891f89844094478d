package app.proxy;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.IOException;

/**
 * Stand-in for firebase-messaging's generated MessagingClientEventExtension encoder
 * (package-private in the library): it hands on to that encoder.
 */
public final class MessageRecordHandler implements ObjectEncoder<MessagingClientEventExtension> {
    public static final MessageRecordHandler INSTANCE = new MessageRecordHandler();

    @Override
    public void encode(MessagingClientEventExtension value, ObjectEncoderContext context) throws IOException {
        MessagingEncoders.of(MessagingClientEventExtension.class).encode(value, context);
    }
}
