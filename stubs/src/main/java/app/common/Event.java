package app.common;

/**
 * Stand-in for the event type that EventListener receives; no file reads a member of it.
 */
public class Event {
}
