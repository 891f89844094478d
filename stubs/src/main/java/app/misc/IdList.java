package app.misc;

import java.util.ArrayList;

/**
 * Stand-in for the Google Analytics measurement SDK's upload batches criteria parcel (not
 * served here): the ids ParcelCreator type 13 reads.
 */
public final class IdList {
    public final ArrayList<Integer> ids;

    public IdList(ArrayList<Integer> ids) {
        this.ids = ids;
    }
}
