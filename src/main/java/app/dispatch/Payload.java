package app.dispatch;

import messages.Header;

/**
 * One row of a list: a section header, or a text in the subtitle or the title slot. The int names
 * the slots that were left at their defaults.
 */
public final class Payload {
    public final Header header;
    public final String subtitle;
    public final String title;
    public final int defaults;

    public Payload(Header header, String subtitle, String title, int defaults) {
        this.header = header;
        this.subtitle = subtitle;
        this.title = title;
        this.defaults = defaults;
    }
}
