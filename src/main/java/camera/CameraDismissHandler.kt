/*
 * Provides a (CameraItem) -> Unit callback whose body does nothing for any kind. Callers can pass
 * one of three shared instances instead of creating a new lambda.
 */
package camera

import app.playerdata.CameraItem

class CameraDismissHandler(val kind: Int) : (CameraItem) -> Unit {

    override fun invoke(p1: CameraItem) = when (kind) {
        0 -> {}
        1 -> {}
        else -> {}
    }

    companion object {
        @JvmField
        val HANDLER_0: CameraDismissHandler = CameraDismissHandler(0)
        @JvmField
        val HANDLER_1: CameraDismissHandler = CameraDismissHandler(1)
        @JvmField
        val HANDLER_2: CameraDismissHandler = CameraDismissHandler(2)
    }
}
