package repository;

/**
 * The server configurations the user can choose from.
 */
public final class ConfigRepository {
}
