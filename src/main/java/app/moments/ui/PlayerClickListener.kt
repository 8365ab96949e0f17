package app.moments.ui

import android.view.View
import app.sdk.internal.animateAndVibrate
import com.ixsafen.fenrinex.shared.FenriNex
import playlist.ExitTrigger

/**
 * Click listener for the player's close button and its selectable button.
 *
 * Routes taps to the fragment and passes failures to the SDK's throwable catcher.
 */
internal class PlayerClickListener(
    private val fragment: MomentsFragment,
    private val action: Int
) : View.OnClickListener {
    companion object {
        /**
         * Any other action value is handled as the selectable button.
         */
        const val CLOSE_BTN = 0
    }

    override fun onClick(view: View?) = with(fragment) {
        when (action) {
            CLOSE_BTN -> {
                // Exit failures go to the SDK catcher instead of escaping the click.
                try {
                    exit(ExitTrigger.CLOSE_BUTTON)
                } catch (throwable: Throwable) {
                    FenriNex.globalThrowableCatcher(throwable, null)
                }
            }
            else -> {
                // The selectable branch requires a non-null view; this line is outside the try.
                view!!.animateAndVibrate()
                val shouldLike = view.isSelected
                try {
                    viewModel.onSelectionChanged(shouldLike)
                } catch (throwable: Throwable) {
                    FenriNex.globalThrowableCatcher(throwable, null)
                }
            }
        }
    }
}
