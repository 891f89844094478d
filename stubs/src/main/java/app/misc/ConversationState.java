/*
 * Unlike the SDK's parcel, which is a SafeParcelable, this stub has no CREATOR or writeToParcel;
 * it only holds the values read.
 */
package app.misc;

/**
 * Stand-in for the Google Analytics measurement SDK's conditional user property parcel (not
 * served here): the values ParcelCreator type 7 reads.
 */
public final class ConversationState {
    public final String name;
    public final String origin;
    public final SensorReading reading;
    public final long created;
    public final boolean active;
    public final String trigger;
    public final SessionInfo timedOutEvent;
    public final long timeout;
    public final SessionInfo triggeredEvent;
    public final long lifetime;
    public final SessionInfo expiredEvent;

    public ConversationState(String name, String origin, SensorReading reading, long created, boolean active, String trigger, SessionInfo timedOutEvent, long timeout, SessionInfo triggeredEvent, long lifetime, SessionInfo expiredEvent) {
        this.name = name;
        this.origin = origin;
        this.reading = reading;
        this.created = created;
        this.active = active;
        this.trigger = trigger;
        this.timedOutEvent = timedOutEvent;
        this.timeout = timeout;
        this.triggeredEvent = triggeredEvent;
        this.lifetime = lifetime;
        this.expiredEvent = expiredEvent;
    }
}
