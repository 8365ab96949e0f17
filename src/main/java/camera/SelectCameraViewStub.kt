/*
 * Implements CameraView with no behaviour. The callbacks are stored without being wired to any
 * view, and setCameras and setBackground ignore their arguments.
 */
package camera

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import cameramodel.CameraItem

class SelectCameraViewStub(context: Context, attrs: AttributeSet?, defStyle: Int) : CameraView(context, attrs, defStyle)
{
    override var onCameraSelected: (CameraItem) -> Unit = {}
    override var onScreenClosed: () -> Unit = {}
    override fun setCameras(
        cameras: List<CameraItem>,
        selectedCamera: CameraItem
    ) {
    }

    override fun setBackground(bitmap: Bitmap?) {
    }
}
