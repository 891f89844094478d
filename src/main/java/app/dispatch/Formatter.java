package app.dispatch;

/**
 * A formatter that DispatchFunction kind 0 binds to a FormatContext.
 */
public class Formatter {
}
