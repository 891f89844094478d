// Stands in for androidx.emoji2.text.TypefaceEmojiSpan (renamed): the span of one emoji.
package app.tagged;

public final class e0_2 {
    public final d0_2 a;

    public e0_2(d0_2 metadata) {
        this.a = metadata;
    }
}
