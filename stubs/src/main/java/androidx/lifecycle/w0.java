// Stands in for androidx.lifecycle.ViewModelProvider.Factory (renamed create = a); it extends the
// real interface so that a ViewModelProvider can use it.
package androidx.lifecycle;

public interface w0 extends ViewModelProvider.Factory {
    ViewModel a(Class modelClass);

    @Override
    @SuppressWarnings("unchecked")
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }
}
