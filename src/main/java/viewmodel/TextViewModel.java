/*
 * Exposes a localized text table through textLiveData, which is set once at construction from the
 * repository's current value. getText resolves a key against whatever the LiveData holds at call
 * time. It falls back to defaultValue when no table is set or when the entry's text is null.
 * liveDataD and liveDataE start with no value.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import config.LocalizedStrings;
import kotlin.jvm.internal.Intrinsics;

import repository.TextRepository;

public final class TextViewModel extends ViewModel {

    public final TextRepository textRepository;
    public final MutableLiveData<Object> liveDataD;
    public final MutableLiveData<Object> liveDataE;
    public final MutableLiveData<Object> textLiveData;

    public TextViewModel(TextRepository textRepository) {
        super();
        Intrinsics.checkNotNullParameter(textRepository, "textRepository");
        this.textRepository = textRepository;
        // textLiveData has to exist before the setValue below. LiveData.setValue requires the main
        // thread, so this constructor must run there.
        this.textLiveData = new MutableLiveData<>();
        this.liveDataD = new MutableLiveData<>();
        this.liveDataE = new MutableLiveData<>();
        this.textLiveData.setValue(TextRepository.current(textRepository).value);
    }

    // Looks up a localized text, falling back to the given default.
    public final CharSequence getText(String key, String defaultValue) {
        // The cast throws ClassCastException if some other type has been stored in this
        // Object-typed LiveData.
        LocalizedStrings localizedStrings = (LocalizedStrings) this.textLiveData.getValue();
        if (localizedStrings == null) {
            return defaultValue;
        }
        // defaultValue is also passed to get, and a null text from the entry still falls back to
        // defaultValue below.
        CharSequence text = localizedStrings.get(key, defaultValue).getText();
        if (text != null) {
            return text;
        }
        return defaultValue;
    }
}
