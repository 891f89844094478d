// Stands in for kotlinx.coroutines.sync.MutexImpl (internal) under its shrunk name: it holds a real
// Mutex; a(owner) is unlock(owner).
package pc;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class c_2 {
    public final Mutex mutex = MutexKt.Mutex(false);

    public void a(Object owner) {
        mutex.unlock(owner);
    }
}
