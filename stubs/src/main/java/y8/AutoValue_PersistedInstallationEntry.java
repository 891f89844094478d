// Stands in for firebase-installations' AutoValue_PersistedInstallationEntry, its fields under the
// library's names: fid, status, auth token, refresh token, expires-in secs, token creation epoch
// secs, FIS error.
package y8;

public final class AutoValue_PersistedInstallationEntry {
    public final String firebaseInstallationId;
    public final int registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    public AutoValue_PersistedInstallationEntry(String fid, int status, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = fid;
        this.registrationStatus = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
