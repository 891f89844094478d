/*
 * Checked exception offering the usual constructors: no argument, a message, or a message with a
 * cause.
 */
package app.proxy;

public final class ProxyException extends Exception {
    public ProxyException() {
    }

    public ProxyException(String message) {
        super(message);
    }

    public ProxyException(String message, Throwable cause) {
        super(message, cause);
    }
}
