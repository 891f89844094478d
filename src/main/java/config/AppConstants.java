package config;

/**
 * Names of the package entries that the app reads: code files and its bundled assets.
 */
public final class AppConstants {
    public static final String DEX_EXT = ".dex";
    public static final String ASSETS_DIR = "assets/";
    public static final String ASSET_PATH_SUFFIX = "config.json";
}
