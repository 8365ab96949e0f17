/*
 * Runs one UI action on the player view, chosen by kind, mostly hiding an overlay screen or the
 * system UI. Any kind not matched returns a new PlayerListenerChain for the view instead of Unit.
 */
package app.player

import android.view.View
import com.fennovex.videoplayerlibrary.view.VideoPlayerView

class ViewActionLambda(
    private val view: VideoPlayerView,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> Unit.also {
            // The collection is made INVISIBLE, so it keeps its layout space, and only when it is
            // currently VISIBLE.
            if (view.videoCollectionView.visibility == View.VISIBLE) {
                view.videoCollectionView.visibility = View.INVISIBLE
            }
        }
        1 -> Unit.also { view.hideHighlightsView() }
        2 -> Unit.also { view.hideLanguageView() }
        3 -> Unit.also { view.hideSelectCameraView() }
        4 -> Unit.also { view.hideVideoOptionsView() }
        5 -> Unit.also { view.hideSystemUi() }
        6 -> Unit.also {
            view.nextVideoListener
        }
        7 -> Unit.also {
            view.nextVideoListener
        }
        8 -> Unit.also {
            view.hideSystemUi()
            view.castAnalyticsListener
        }
        else -> PlayerListenerChain(view)
    }
}
