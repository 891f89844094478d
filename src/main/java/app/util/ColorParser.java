package app.util;

import android.graphics.Color;

/**
 * Reads the colours of the app configuration. "#RGB", "#RRGGBB" and Android's "#AARRGGBB" are
 * read as Android reads them; an 8-digit value whose leading byte would make it nearly
 * transparent while its trailing byte is a real alpha (the config's "#1d242e73", "#080e16c7") is
 * CSS "#RRGGBBAA". A missing or unreadable value gives the fallback.
 */
public final class ColorParser {
    private ColorParser() {
    }

    public static int parse(String value, String fallback) {
        Integer color = tryParse(value);
        if (color == null) {
            color = tryParse(fallback);
        }
        return color != null ? color : Color.TRANSPARENT;
    }

    private static Integer tryParse(String value) {
        if (value == null) {
            return null;
        }
        String hex = value.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (hex.length() == 3) {
            hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
        }
        long parsed;
        try {
            parsed = Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            return null;
        }
        if (hex.length() == 6) {
            return (int) (0xFF000000L | parsed);
        }
        if (hex.length() != 8) {
            return null;
        }
        int leading = (int) (parsed >>> 24) & 0xFF;
        int trailing = (int) parsed & 0xFF;
        if (leading < 0x20 && trailing >= 0x20) {
            // CSS order: move the alpha from the end to the front.
            return (int) ((parsed >>> 8) | ((long) trailing << 24));
        }
        return (int) parsed;
    }
}
