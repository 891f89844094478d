package viewmodel;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.ViewModel;
import app.data.LogRepository;

/**
 * The credentials form of the main screen: each field starts with the stored value, and every
 * edit is shown and stored.
 */
public final class LogViewModel extends ViewModel {
    public final LogRepository repository;
    public final d0_2 username;
    public final d0_2 password;
    public final d0_2 uuid;

    public LogViewModel(LogRepository repository) {
        this.repository = repository;
        this.username = (d0_2) new LazyLiveDataSupplier(this, 0).invoke();
        this.password = (d0_2) new LazyLiveDataSupplier(this, 1).invoke();
        this.uuid = (d0_2) new LazyLiveDataSupplier(this, 2).invoke();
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

    private void update(d0_2 field, String key, String text) {
        field.setValue(text);
        repository.save(key, text);
    }
}
