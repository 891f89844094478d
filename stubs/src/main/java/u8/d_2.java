// Stands in for a merged class (renamed): datatransport's WallTimeClock (kind 7) and emoji2's
// EmojiCompat.SpanFactory.
package u8;

public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
