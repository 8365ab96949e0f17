/*
 * Concrete VideoCollectionView that keeps the inherited layout and hide timing and discards any
 * listener it is given.
 */
package video.collection

import android.content.Context
import android.util.AttributeSet
import video.listener.VideoCollectionListener

class DefaultVideoCollectionView : VideoCollectionView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setVideoCollectionListener(videoCollectionListener: VideoCollectionListener) {
    }
}
