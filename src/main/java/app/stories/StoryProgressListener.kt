/*
 * Turns gesture progress callbacks into fragment exit events. onPrevious posts ExitTrigger.SKIP
 * and onSwipe posts ExitTrigger.SWIPE, each after haptic feedback when the root view has a
 * context.
 */
package app.stories

import android.content.Context
import gestures.ProgressListener
import playlist.ExitTrigger
import utils.triggerHapticFeedback

class StoryProgressListener(val fragment: BlazeStoriesFragment) : ProgressListener {
    override fun onPrevious() {
        val context: Context? = fragment.binding.root.context
        if (context != null) {
            context.triggerHapticFeedback()
        }
        // The event is posted whether or not the haptic feedback ran.
        fragment.postEvent(ExitTrigger.SKIP)
    }

    override fun onSwipe() {
        val context: Context? = fragment.binding.root.context
        if (context != null) {
            context.triggerHapticFeedback()
        }
        fragment.postEvent(ExitTrigger.SWIPE)
    }
}
