package app.player6

import android.graphics.Bitmap
import android.view.PixelCopy

/**
 * Hands the copied [bitmap] to [callback] once the pixel copy has succeeded.
 */
class PixelCopyCallback(
  private val callback: (Bitmap) -> Unit,
  private val bitmap: Bitmap,
) : PixelCopy.OnPixelCopyFinishedListener {

  /**
   * Any result other than SUCCESS is dropped, so the callback never runs after a failed copy.
   */
  override fun onPixelCopyFinished(copyResult: Int) {
    if (copyResult == PixelCopy.SUCCESS) callback(bitmap)
  }
}
