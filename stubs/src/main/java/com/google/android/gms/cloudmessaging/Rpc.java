package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Play services' cloud-messaging Rpc, through which firebase-messaging asks Google
 * Play services (and through it FCM's servers) for a registration token; neither is here. send
 * answers with a token made for the asking installation: its Firebase installation id ("appid")
 * and a name-based UUID of that id and the sender. The notification-proxy calls fail as they do
 * where Play services is missing.
 */
public class Rpc {
    public Rpc(Context context) {
    }

    public Task<Bundle> send(Bundle request) {
        String installation = request.getString("appid");
        String registration = installation + "/" + request.getString("sender");
        Bundle reply = new Bundle();
        reply.putString("registration_id", installation + ":"
                + UUID.nameUUIDFromBytes(registration.getBytes(StandardCharsets.UTF_8)));
        return Tasks.forResult(reply);
    }

    public Task<Void> setRetainProxiedNotifications(boolean retain) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<CloudMessage> getProxiedNotificationData() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> messageHandled(CloudMessage message) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
