// Stands in for androidx.fragment.app.FragmentManager as the merged lifecycle-callbacks dispatcher
// (TaggedHolder kind 21) reads it; the library's fields are private: mParent = the parent fragment,
// mHost = the host (mActivity = its activity), mLifecycleCallbacksDispatcher = the dispatcher.
package f1;

import android.app.Activity;

import app.tagged.TaggedHolder;

public final class FragmentManager {
    public final Fragment mParent;
    public final FragmentHostCallback mHost = new FragmentHostCallback();
    public final TaggedHolder mLifecycleCallbacksDispatcher;

    public FragmentManager(Fragment parent) {
        this.mParent = parent;
        this.mLifecycleCallbacksDispatcher = new TaggedHolder(this);
    }

    /** The FragmentHostCallback: mActivity = the activity. */
    public static final class FragmentHostCallback {
        public Activity mActivity;
    }
}
