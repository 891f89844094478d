package app.defaults;

/**
 * The check-user hosts used when the selected server names none.
 */
public final class ServerDefaults {
}
