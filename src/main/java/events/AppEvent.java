package events;

/**
 * Base type of the events the app passes between its parts; the event's class names it.
 */
public abstract class AppEvent {
}
