/*
 * Unlike the SDK's app metadata parcel, a SafeParcelable with its own CREATOR and writeToParcel,
 * this stub only holds final fields and cannot write itself to a Parcel.
 */
package app.misc;

import java.util.ArrayList;

/**
 * Stand-in for the Google Analytics measurement SDK's app metadata parcel (not served here):
 * the values ParcelCreator type 16 reads.
 */
public final class ProfileSettings {
    public final String id;
    public final String otherId;
    public final String version;
    public final String origin;
    public final long buildNumber;
    public final long checksum;
    public final String monitorKey;
    public final boolean enabled;
    public final boolean firstRun;
    public final long versionCode;
    public final String adId;
    public final long moduleVersion;
    public final int mode;
    public final boolean active;
    public final boolean restricted;
    public final Boolean consentFlag;
    public final long limit;
    public final ArrayList<String> names;
    public final String consent;
    public final String settings;
    public final String sessionKey;
    public final boolean uploadFlag;
    public final long timestamp;
    public final int level;
    public final String parameters;
    public final int sourceCode;
    public final long installTime;
    public final String installer;
    public final String signals;
    public final long counter;
    public final int kind;

    public ProfileSettings(String id, String otherId, String version, String origin, long buildNumber, long checksum, String monitorKey, boolean enabled, boolean firstRun, long versionCode, String adId, long moduleVersion, int mode, boolean active, boolean restricted, Boolean consentFlag, long limit, ArrayList<String> names, String consent, String settings, String sessionKey, boolean uploadFlag, long timestamp, int level, String parameters, int sourceCode, long installTime, String installer, String signals, long counter, int kind) {
        this.id = id;
        this.otherId = otherId;
        this.version = version;
        this.origin = origin;
        this.buildNumber = buildNumber;
        this.checksum = checksum;
        this.monitorKey = monitorKey;
        this.enabled = enabled;
        this.firstRun = firstRun;
        this.versionCode = versionCode;
        this.adId = adId;
        this.moduleVersion = moduleVersion;
        this.mode = mode;
        this.active = active;
        this.restricted = restricted;
        this.consentFlag = consentFlag;
        this.limit = limit;
        this.names = names;
        this.consent = consent;
        this.settings = settings;
        this.sessionKey = sessionKey;
        this.uploadFlag = uploadFlag;
        this.timestamp = timestamp;
        this.level = level;
        this.parameters = parameters;
        this.sourceCode = sourceCode;
        this.installTime = installTime;
        this.installer = installer;
        this.signals = signals;
        this.counter = counter;
        this.kind = kind;
    }
}
