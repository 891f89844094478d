// Stands in for Glide's DiskLruCache (renamed; its Editor is StateHolder kind 2): k directory,
// q values per entry; a(cache, editor, success) = completeEdit: success moves the dirty files to
// the clean ones, failure deletes them.
package h3;

import app.misc.StateHolder;

import java.io.File;

public final class c_2 {
    public final File k;
    public final int q;

    public c_2(File directory, int valueCount) {
        this.k = directory;
        this.q = valueCount;
    }

    public static void a(c_2 cache, StateHolder editor, boolean success) {
        synchronized (cache) {
            b_2 entry = (b_2) editor.first;
            if (entry.f != editor) {
                throw new IllegalStateException();
            }
            if (success && !entry.e) {
                for (int i = 0; i < cache.q; i++) {
                    if (!((boolean[]) editor.second)[i]) {
                        a(cache, editor, false);
                        throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                    }
                    if (!entry.d[i].exists()) {
                        a(cache, editor, false);
                        return;
                    }
                }
            }
            for (int i = 0; i < cache.q; i++) {
                File dirty = entry.d[i];
                if (success) {
                    if (dirty.exists()) {
                        entry.c[i].delete();
                        dirty.renameTo(entry.c[i]);
                    }
                } else {
                    dirty.delete();
                }
            }
            entry.f = null;
            entry.e = entry.e | success;
        }
    }
}
