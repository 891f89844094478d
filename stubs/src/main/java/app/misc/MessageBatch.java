package app.misc;

import java.util.ArrayList;

/**
 * Stand-in for the Google Analytics measurement SDK's upload batches parcel (not served here):
 * the messages ParcelCreator type 14 reads.
 */
public final class MessageBatch {
    public final ArrayList<PayloadMessage> messages;

    public MessageBatch(ArrayList<PayloadMessage> messages) {
        this.messages = messages;
    }
}
