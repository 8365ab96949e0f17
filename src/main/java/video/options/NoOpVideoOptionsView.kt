/*
 * A TrackSelectionView that ignores every call. CDN and quality lists are dropped, the background
 * bitmap is never applied, and the three callbacks default to lambdas that do nothing. Only the
 * three-argument constructor is declared.
 */
package video.options

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet

class NoOpVideoOptionsView : TrackSelectionView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setCdns(selectedCdn: String, cdnList: List<Any?>) {
        // No Operation
    }

    override fun setQualities(qualities: ArrayList<Any?>, selected: Int) {
        // No Operation
    }

    override var onScreenClosed: () -> Unit = {}
    override var onCdnSelected: (String) -> Unit = {}
    override var onVideoQualitySelected: (Int) -> Unit = {}

    override fun setBackground(bitmap: Bitmap?) {
    }
}
