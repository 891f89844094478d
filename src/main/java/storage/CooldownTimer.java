package storage;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

/**
 * Cooldown stored in MMKV, shown as HH:mm:ss.
 */

public final class CooldownTimer {

    /**
     * One MMKV handle per instance, used by every read below.
     */
    public final MMKV store = MMKV.k();
    public final String cooldownKey = "cooldown_seconds";
    /**
     * Used when no value is stored under cooldownKey; 240 formats as 00:04:00.
     */
    public final int defaultCooldown = 240;

    /**
     * Reads the stored cooldown in seconds, or the default when none is stored.
     */
    public int readCooldown() {
        return store.c(defaultCooldown, cooldownKey);
    }

    /**
     * Hours are not wrapped at 24, so 90061 seconds gives 25:01:01.
     */
    public String formatRemaining() {
        int hours = readCooldown() / 3600;
        int minutes = (readCooldown() % 3600) / 60;
        int seconds = readCooldown() % 60;

        // Locale.ENGLISH keeps ASCII digits whatever the device locale.
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
