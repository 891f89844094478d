package app.proxy;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

import java.io.IOException;

/**
 * Stand-in for firebase-messaging's generated MessagingClientEvent encoder (package-private in
 * the library): it hands on to that encoder.
 */
public final class MessageEntryHandler implements ObjectEncoder<MessagingClientEvent> {
    public static final MessageEntryHandler INSTANCE = new MessageEntryHandler();

    @Override
    public void encode(MessagingClientEvent value, ObjectEncoderContext context) throws IOException {
        MessagingEncoders.of(MessagingClientEvent.class).encode(value, context);
    }
}
