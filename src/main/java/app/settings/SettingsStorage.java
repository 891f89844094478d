package app.settings;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Local storage of what the server sent, one JSON file per name in the app's private files, so
 * the next start shows it before the server answers again.
 */
public final class SettingsStorage {
    public final Context context;

    public SettingsStorage(Context context) {
        this.context = context;
    }

    public String load(String name) {
        File file = new File(context.getFilesDir(), name + ".json");
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public void save(String name, String json) {
        try {
            Files.write(new File(context.getFilesDir(), name + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
