package com.core.service;

import android.service.voice.VoiceInteractionService;

import app.service.AppEventReceiver;
import messages.ServiceMessage;

/**
 * The app's voice-interaction service: interacting while the system has it ready as the
 * assistant; it answers the app's state query with that (AppEventReceiver kind 4).
 */
public class DtInteractionService extends VoiceInteractionService {
    public volatile boolean interacting;
    private AppEventReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new AppEventReceiver(4, this);
        ServiceMessage.registerReceiver(this, receiver);
    }

    @Override
    public void onReady() {
        super.onReady();
        interacting = true;
    }

    @Override
    public void onShutdown() {
        interacting = false;
        super.onShutdown();
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            ServiceMessage.unregisterReceiver(this, receiver);
        }
        super.onDestroy();
    }
}
