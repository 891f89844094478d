/*
 * A Function0 that creates a new MutableLiveData on each call. The LiveData is seeded with one
 * login field, obtained by passing a FetchFieldJob to Builders.runBlocking with an empty coroutine
 * context.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import concurrency.Builders;

import kotlin.coroutines.EmptyCoroutineContext;

public final class LazyLiveDataSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final LogViewModel owner;

    public LazyLiveDataSupplier(LogViewModel logViewModel, int i) {
        this.kind = i;
        this.owner = logViewModel;
    }
        @Override
        public final Object invoke() {
        int i = this.kind;
        LogViewModel logViewModel = this.owner;
        switch (i) {
            // kind and stage do not match one to one: kind 0 runs stage 1 (username), kind 1 runs
            // stage 0 (password), and any other kind runs stage 2 (uuid).
            case 0: {
                return new MutableLiveData<>(Builders.runBlocking(EmptyCoroutineContext.INSTANCE, new FetchFieldJob(logViewModel, null, 1)));
            }
            
            case 1: {
                return new MutableLiveData<>(Builders.runBlocking(EmptyCoroutineContext.INSTANCE, new FetchFieldJob(logViewModel, null, 0)));
                }
                
            default: {
                return new MutableLiveData<>(Builders.runBlocking(EmptyCoroutineContext.INSTANCE, new FetchFieldJob(logViewModel, null, 2)));
                 }
        }
}
}
