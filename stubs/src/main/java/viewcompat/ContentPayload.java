// Stand-in for androidx ContentInfoCompat, whose constructor from its Compat is package-private.
package viewcompat;

import contentwrap.Factory;

public final class ContentPayload {
    public final Factory compat;

    public ContentPayload(Factory compat) {
        this.compat = compat;
    }
}
