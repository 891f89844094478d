package viewmodel;

import android.content.Context;
import android.widget.Toast;
import config.LocalizedStrings;
import repository.TextRepository;

/**
 * Shows a short notice with the localized text of a label key.
 */
public final class Labels {
    public final Context context;
    public final TextRepository texts;

    public Labels(Context context, TextRepository texts) {
        this.context = context;
        this.texts = texts;
    }

    public void show(String key) {
        LocalizedStrings strings = TextRepository.current(texts).value;
        Toast.makeText(context, strings.get(key, key).getText(), Toast.LENGTH_SHORT).show();
    }
}
