package app.data;

/**
 * The credentials the user typed on the main screen, kept between runs.
 */
public final class LogRepository {
}
