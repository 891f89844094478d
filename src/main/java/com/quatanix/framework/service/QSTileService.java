/*
 * Drives a quick-settings tile that mirrors the VPN state. When the tile starts listening it shows
 * the label kept in TileRepository, registers a receiver for service messages and asks the service
 * for a fresh state. The receiver is removed when listening stops. A click hands the current label
 * to TileController.toggle, which may return an intent to open.
 */
package com.quatanix.framework.service;

import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import app.service.AppEventReceiver;
import app.service.TileServiceProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import messages.ServiceMessage;
import tile.TileController;
import tile.TileRepository;

/**
 * The quick-settings tile: while it is listening it follows the VPN's messages (AppEventReceiver
 * kind 0) and shows the state; a click turns the VPN off, or opens the app to turn it on.
 */
public class QSTileService extends TileService {
    /**
     * Both objects are built on first getValue; SYNCHRONIZED makes concurrent first calls share a
     * single instance.
     */
    public final Lazy tileController = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TileServiceProvider(this, 0));
    public final Lazy tileRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TileServiceProvider(this, 1));
    public String stateLabel = "DISCONNECTED";
    private AppEventReceiver receiver;

    @Override
    public void onStartListening() {
        super.onStartListening();
        stateLabel = ((TileRepository) tileRepository.getValue()).stateLabel;
        // Only the exact label "DISCONNECTED" shows as inactive; any other label, such as a
        // connecting state, shows as active.
        updateTile("DISCONNECTED".equals(stateLabel) ? Tile.STATE_INACTIVE : Tile.STATE_ACTIVE);
        receiver = new AppEventReceiver(0, this);
        ServiceMessage.registerReceiver(this, receiver);
        // The state request is sent after registration so that the reply reaches this receiver.
        ServiceMessage.MSG_STATE_REQUEST.send(this);
    }

    @Override
    public void onStopListening() {
        // The null check covers a stop without a matching start, and the reset keeps a second stop
        // from unregistering twice.
        if (receiver != null) {
            ServiceMessage.unregisterReceiver(this, receiver);
            receiver = null;
        }
        super.onStopListening();
    }

    @Override
    public void onClick() {
        Intent open = ((TileController) tileController.getValue()).toggle(this, stateLabel);
        // A null intent means toggle handled the click itself; otherwise the intent is started and
        // the shade collapses.
        if (open != null) {
            startActivityAndCollapse(open);
        }
    }

    /** Shows stateLabel with the tile state given (Tile.STATE_ACTIVE or STATE_INACTIVE). */
    public void updateTile(int state) {
        ((TileRepository) tileRepository.getValue()).stateLabel = stateLabel;
        // The tile can be absent while it is not bound, but the label is already stored so the
        // next onStartListening shows it.
        Tile tile = getQsTile();
        if (tile == null) {
            return;
        }
        tile.setState(state);
        // setSubtitle exists from API 29 onward; on earlier versions only the state changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tile.setSubtitle(stateLabel);
        }
        tile.updateTile();
    }
}
