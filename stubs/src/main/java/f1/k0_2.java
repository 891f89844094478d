// Stands in for androidx.fragment.app.FragmentManager (renamed): v = parent fragment, t = host
// (n = its activity), l = the lifecycle-callbacks dispatcher.
package f1;

import app.tagged.TaggedHolder;

public final class k0_2 {
    public final u_2 v;
    public final Host t = new Host();
    public final TaggedHolder l;

    public k0_2(u_2 parent) {
        this.v = parent;
        this.l = new TaggedHolder(this);
    }

    /** The FragmentHostCallback: n = the activity. */
    public static final class Host {
        public h.i n;
    }
}
