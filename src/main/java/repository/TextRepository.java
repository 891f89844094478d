package repository;

import app.api.BlockingApiStub;
import app.data.Snapshot;
import app.settings.SettingsRepository;
import app.settings.SettingsStorage;
import config.LocalizedStrings;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The localized texts: the ones stored from the server's last answer, else none, so every screen
 * shows its own defaults; refresh asks the server again and keeps what it sends.
 */
public final class TextRepository {
    public static final String NAME = "strings";

    public final BlockingApiStub api;
    public final SettingsStorage storage;
    public final Snapshot<LocalizedStrings> state;

    public TextRepository(BlockingApiStub api, SettingsStorage storage) {
        this.api = api;
        this.storage = storage;
        String stored = storage.load(NAME);
        this.state = new Snapshot<>(strings(stored != null ? stored : "{}"));
    }

    public static Snapshot<LocalizedStrings> current(TextRepository repository) {
        return repository.state;
    }

    public void refresh() {
        String json = api.call("GetStrings", "{}");
        state.value = strings(json);
        storage.save(NAME, json);
    }

    private static LocalizedStrings strings(String json) {
        Map<String, String> texts = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : SettingsRepository.toMap(json).entrySet()) {
            texts.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new LocalizedStrings(texts);
    }
}
