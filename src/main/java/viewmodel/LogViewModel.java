/*
 * Three LiveData fields are created through LazyLiveDataSupplier with indexes 0, 1 and 2. Each
 * field has an on-change handler, and all three handlers go through update with the key
 * "username", "password" or "uuid".
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.data.LogRepository;

/**
 * The credentials form of the main screen: each field starts with the stored value, and every
 * edit is shown and stored.
 */
public final class LogViewModel extends ViewModel {
    public final LogRepository repository;
    public final MutableLiveData<Object> username;
    public final MutableLiveData<Object> password;
    public final MutableLiveData<Object> uuid;

    public LogViewModel(LogRepository repository) {
        this.repository = repository;
        // The index picks which field the supplier builds. If the supplier returns anything other
        // than a MutableLiveData, the cast throws ClassCastException during construction.
        this.username = (MutableLiveData<Object>) new LazyLiveDataSupplier(this, 0).invoke();
        this.password = (MutableLiveData<Object>) new LazyLiveDataSupplier(this, 1).invoke();
        this.uuid = (MutableLiveData<Object>) new LazyLiveDataSupplier(this, 2).invoke();
    }

    public void onUsernameChanged(String text) {
        update(username, "username", text);
    }

    public void onPasswordChanged(String text) {
        update(password, "password", text);
    }

    public void onUuidChanged(String text) {
        update(uuid, "uuid", text);
    }

    /**
     * setValue must run on the main thread. The value reaches observers before it is saved.
     */
    private void update(MutableLiveData<Object> field, String key, String text) {
        field.setValue(text);
        repository.save(key, text);
    }
}
