// Stands in for androidx.emoji2.text.TypefaceEmojiRasterizer (renamed): c = its cache bits (4 =
// preferred system render).
package app.tagged;

public final class d0_2 {
    public int c;

    public d0_2(int cache) {
        this.c = cache;
    }
}
