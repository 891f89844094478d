package tile;

/**
 * The state the quick-settings tile shows, kept while the tile is not listening.
 */
public final class TileRepository {
    public volatile String stateLabel = "DISCONNECTED";
}
