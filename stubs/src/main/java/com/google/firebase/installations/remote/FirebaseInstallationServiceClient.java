package com.google.firebase.installations.remote;

import android.content.Context;

import com.google.firebase.heartbeatinfo.HeartBeatController;
import com.google.firebase.inject.Provider;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for firebase-installations' client of the Firebase Installations server, which can't
 * be reached here: it registers the installation id it is given and issues the installation's
 * refresh and auth tokens itself, each a random UUID, an auth token lasting a week as the
 * server's do.
 */
public class FirebaseInstallationServiceClient {
    private static final long AUTH_TOKEN_SECONDS = TimeUnit.DAYS.toSeconds(7);

    public FirebaseInstallationServiceClient(Context context, Provider<HeartBeatController> heartBeatProvider) {
    }

    public InstallationResponse createFirebaseInstallation(String apiKey, String fid, String projectId, String appId, String iidToken) {
        return InstallationResponse.builder()
                .setFid(fid)
                .setRefreshToken(UUID.randomUUID().toString())
                .setAuthToken(generateAuthToken(apiKey, fid, projectId, null))
                .setResponseCode(InstallationResponse.ResponseCode.OK)
                .build();
    }

    public TokenResult generateAuthToken(String apiKey, String fid, String projectId, String refreshToken) {
        return TokenResult.builder()
                .setToken(UUID.randomUUID().toString())
                .setTokenExpirationTimestamp(AUTH_TOKEN_SECONDS)
                .setResponseCode(TokenResult.ResponseCode.OK)
                .build();
    }

    public void deleteFirebaseInstallation(String apiKey, String fid, String projectId, String refreshToken) {
    }
}
