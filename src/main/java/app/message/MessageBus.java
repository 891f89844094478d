package app.message;

/**
 * The app's one message dispatcher.
 */
public final class MessageBus extends MessageDispatcher {
}
