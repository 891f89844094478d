package app.data;

/**
 * The user's stored preferences.
 */
public final class PreferenceRepository {
}
