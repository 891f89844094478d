package requests;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for Play services' Feature under the shrunk name, with its constructor's arguments in
 * the order the files pass them; it hands them on to the real Feature(name, oldVersion, version).
 */
public final class LabelledRequest extends Feature {
    public LabelledRequest(long version, String name, int oldVersion) {
        super(name, oldVersion, version);
    }
}
