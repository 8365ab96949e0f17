/*
 * Turns device angles into a ScreenOrientation bucket and stores that bucket on the shared
 * controller. Whenever the bucket differs from the last one, it also asks the controller's
 * activity for a requested orientation.
 */
package app.orientation;

import android.view.OrientationEventListener;

import androidx.activity.ComponentActivity;

public final class OrientationListener extends OrientationEventListener {
    public final OrientationController controller;

    public OrientationListener(OrientationController orientationController, ComponentActivity oVar) {
        super(oVar);
        this.controller = orientationController;
    }

    @Override
    public final void onOrientationChanged(int i) {
        // Map the sensor angle to the nearest screen orientation.
        ScreenOrientation screenOrientation;
        if (i >= 0 && 45 > i) {
            screenOrientation = ScreenOrientation.PORTRAIT;
        } else if (45 <= i && 135 > i) {
            screenOrientation = ScreenOrientation.LANDSCAPE;
        } else if (135 <= i && 225 > i) {
            screenOrientation = ScreenOrientation.REVERSE_PORTRAIT;
        } else if (225 <= i && 315 > i) {
            screenOrientation = ScreenOrientation.REVERSE_LANDSCAPE;
        } else {
            // Only angles from 315 to 359 wrap back to PORTRAIT. Negative angles, such as the -1
            // the platform listener reports when the angle cannot be read, give UNKNOWN, and so do
            // values of 360 or more. For example, 330 gives PORTRAIT and 300 gives
            // REVERSE_LANDSCAPE.
            screenOrientation = (315 > i || i >= 360) ? ScreenOrientation.UNKNOWN : ScreenOrientation.PORTRAIT;
        }
        OrientationController orientationController = this.controller;
        // This comparison runs before the store below, so a run of angles in one bucket makes a
        // single request. For example, after PORTRAIT the angles 50 then 100 call
        // setRequestedOrientation(2) once, at 50.
        if (screenOrientation != orientationController.currentOrientation) {
            orientationController.activity.setRequestedOrientation(2);
        }
        orientationController.currentOrientation = screenOrientation;
    }
}
