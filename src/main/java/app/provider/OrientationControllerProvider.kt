package app.provider

import androidx.activity.ComponentActivity
import app.orientation.OrientationController

/**
 * Makes an activity's orientation controller (in no file; written from its caller, WebViewFallBackActivity's
 * lazy orientation lock). kind is the form the caller asks for; it asks only for 1, the controller.
 */
class OrientationControllerProvider(private val activity: ComponentActivity, private val kind: Int) : () -> OrientationController {
    override fun invoke(): OrientationController = OrientationController(activity)
}
