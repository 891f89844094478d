package app.tagged;

import android.text.Editable;

import callback.StringCallback;

/**
 * The generated text-change callback of a binding: the new text of an input goes to the binding
 * with the source id this listener was made with.
 */
public final class AfterTextChanged {
    public final StringCallback listener;
    public final int sourceId;

    public AfterTextChanged(StringCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    public void afterTextChanged(Editable text) {
        listener.afterTextChanged(sourceId, text.toString());
    }
}
