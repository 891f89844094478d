package app.ads;

/**
 * The ad networks whose providers EntryCache can hold.
 */
public enum AdNetwork {
    AppOdeal
}
