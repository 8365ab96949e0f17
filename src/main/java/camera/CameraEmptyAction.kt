/*
 * A no-argument callback that does nothing for any kind. HANDLER_0 is SelectCameraView's default
 * close action.
 */
package camera

class CameraEmptyAction(val kind: Int) : () -> Unit {

    override fun invoke(): Unit = when (kind) {
        0 -> {}
        else -> {}
    }

    companion object {
        @JvmField
        val HANDLER_0: CameraEmptyAction = CameraEmptyAction(0)
        @JvmField
        val HANDLER_1: CameraEmptyAction = CameraEmptyAction(1)
    }
}
