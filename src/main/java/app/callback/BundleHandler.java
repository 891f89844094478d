/*
 * Declares a single callback that receives an Android Bundle of data.
 */
package app.callback;

import android.os.Bundle;

public interface BundleHandler {
    void handle(Bundle data);
}
