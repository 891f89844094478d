// Stands in for androidx.emoji2.viewsintegration.EmojiTextWatcher (package-private): processes
// typed text with EmojiCompat once it has loaded.
package c1;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class i implements TextWatcher {
    private final EditText editText;

    public i(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text typed while EmojiCompat is still loading is skipped here; androidx's watcher
        // registers an init callback instead.
        if (!editText.isInEditMode() && EmojiCompat.isConfigured()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process(s, start, start + count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
