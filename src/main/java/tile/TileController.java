package tile;

/**
 * Turns the VPN on or off from the quick-settings tile.
 */
public final class TileController {
}
