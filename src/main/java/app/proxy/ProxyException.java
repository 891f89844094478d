package app.proxy;

/**
 * Checked exception, so callers must catch or declare it.
 */
public final class ProxyException extends Exception {
    public ProxyException() {
    }

    public ProxyException(String str) {
        super(str);
    }

    public ProxyException(String str, Throwable th) {
        super(str, th);
    }
}
