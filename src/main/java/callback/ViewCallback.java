package callback;

/**
 * What a binding does for a click on one of its views: the generated OnClickListener.Listener;
 * sourceId names the view.
 */
public interface ViewCallback {
    void onCallback(int sourceId);
}
