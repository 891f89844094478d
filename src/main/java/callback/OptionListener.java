package callback;

import android.view.View;

/**
 * The generated click callback of a binding: a click on the view goes to the binding with the
 * source id this listener was made with.
 */
public final class OptionListener implements View.OnClickListener {
    public final ViewCallback listener;
    public final int sourceId;

    public OptionListener(ViewCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallback(sourceId);
    }
}
