package callback;

/**
 * What a binding does with the new text of one of its inputs; sourceId names the input.
 */
public interface StringCallback {
    void afterTextChanged(int sourceId, String text);
}
