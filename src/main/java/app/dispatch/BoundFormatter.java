package app.dispatch;

/**
 * A formatter together with the context it works in (kind 0).
 */
public final class BoundFormatter {
    public final Formatter formatter;
    public final int kind;
    public final FormatContext context;

    public BoundFormatter(Formatter formatter, int kind, FormatContext context) {
        this.formatter = formatter;
        this.kind = kind;
        this.context = context;
    }
}
