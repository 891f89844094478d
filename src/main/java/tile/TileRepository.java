package tile;

/**
 * The state the quick-settings tile shows.
 */
public final class TileRepository {
}
