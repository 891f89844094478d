// Stands in for androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback (renamed): g = handleEmoji,
// d = getResult.
package app.tagged;

public interface u_2 {
    boolean g(CharSequence text, int start, int end, d0_2 metadata);

    Object d();
}
