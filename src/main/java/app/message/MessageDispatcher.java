package app.message;

/**
 * Hands the app's messages to the parts that listen for them.
 */
public class MessageDispatcher {
}
