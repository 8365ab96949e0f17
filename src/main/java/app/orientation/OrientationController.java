/*
 * Holds the last orientation bucket seen for an activity, starting at PORTRAIT. It wires an
 * OrientationListener and a SettingsObserver to this controller so that both can reach it.
 */
package app.orientation;

import android.provider.Settings;

import app.workflow.SettingsObserver;

import androidx.activity.ComponentActivity;

import org.jetbrains.annotations.NotNull;

public final class OrientationController {
    @NotNull
    public static final OrientationCompanion Companion = new OrientationCompanion();
    public final ComponentActivity activity;
    public ScreenOrientation currentOrientation;
    public final OrientationListener orientationListener;
    public final SettingsObserver settingsObserver;

    public OrientationController(ComponentActivity activity) {
        this.activity = activity;
        this.currentOrientation = ScreenOrientation.PORTRAIT;
        Settings.System.getUriFor("accelerometer_rotation");
        this.orientationListener = new OrientationListener(this, activity);
        // The listener is switched off right after it is created, so onOrientationChanged receives
        // no angles until enable() is called on it.
        this.orientationListener.disable();
        this.settingsObserver = new SettingsObserver(this);
    }
}
