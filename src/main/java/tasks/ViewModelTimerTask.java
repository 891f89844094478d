package tasks;

import java.util.TimerTask;

import viewmodel.SettingsViewModel;

/**
 * A timed step of the main view model; kind 1 ends the forced airplane-mode toggle.
 */
public final class ViewModelTimerTask extends TimerTask {
    public final int kind;
    public final SettingsViewModel owner;

    public ViewModelTimerTask(int kind, SettingsViewModel owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 1) {
            owner.finishAirplaneMode();
        }
    }
}
