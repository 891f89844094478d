package repository;

import app.data.Snapshot;
import config.LocalizedStrings;
import java.util.Collections;

/**
 * The localized texts: none until the server's arrive, so every screen shows its own defaults.
 */
public final class TextRepository {
    public final Snapshot<LocalizedStrings> state = new Snapshot<>(new LocalizedStrings(Collections.emptyMap()));

    public static Snapshot<LocalizedStrings> current(TextRepository repository) {
        return repository.state;
    }
}
