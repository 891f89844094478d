package options;

/**
 * Options of a tunnel that a mode can't run with.
 */
public final class TunnelSettings {
}
