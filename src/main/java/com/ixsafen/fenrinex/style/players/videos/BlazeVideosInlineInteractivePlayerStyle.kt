/*
 * Holds the look of an inline interactive video player: heading text, button styles, a background
 * color and a seek bar, and moves it through Android Parcels. base() builds a default that callers
 * can then change through the mutable properties. writeToParcel and StyleParcelCreator must handle
 * the fields in the same order: heading text, buttons, background color as an int, then seek bar.
 * Each nested style is written by its own writeToParcel and read back by its own CREATOR.
 */
package com.ixsafen.fenrinex.style.players.videos

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixsafen.fenrinex.style.shared.models.BlazeDp
import com.ixsafen.fenrinex.utils.BlazeParcelable
import ui.style2.VideoPlayerStyles

@Keep
data class BlazeVideosInlineInteractivePlayerStyle(
    var headingText: BlazeVideosPlayerHeadingTextStyle,
    var buttons: BlazeVideosInlineInteractivePlayerButtonsStyle,
    var backgroundColor: Int,
    var seekBar: BlazeVideosPlayerSeekBarStyle
) : BlazeParcelable {

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeVideosInlineInteractivePlayerStyle> = StyleParcelCreator()

        /**
         * A new instance is built on each call, so callers can change the result without touching
         * any other default.
         */
        fun base(): BlazeVideosInlineInteractivePlayerStyle {
            return BlazeVideosInlineInteractivePlayerStyle(
                headingText = BlazeVideosPlayerHeadingTextStyle(
                    isEnabled = true,
                    textSize = 16f,
                    textColor = Color.WHITE,
                    contentSource = BlazeVideosPlayerHeadingTextStyle.BlazeContentSource.TITLE
                ).apply {
                    // This apply runs after the constructor, so the effective text size is 14f,
                    // not the 16f passed above.
                    textSize = 14f
                    maxLines = 2
                },
                // The eighth to tenth buttons are passed in reverse order of creation; the last two are hidden.
                buttons = BlazeVideosInlineInteractivePlayerButtonsStyle(
                    BlazeVideosPlayerButtonStyle.base(),
                    BlazeVideosPlayerButtonStyle.base(),
                    BlazeVideosPlayerButtonStyle.base().apply { isVisibleForAds = false },
                    BlazeVideosPlayerButtonStyle.base(),
                    BlazeVideosPlayerButtonStyle.base(),
                    BlazeVideosPlayerButtonStyle.base(),
                    BlazeVideosPlayerButtonStyle.base(),
                    BlazeVideosPlayerButtonStyle.base(),
                    BlazeVideosPlayerButtonStyle.base().apply { isVisible = false },
                    BlazeVideosPlayerButtonStyle.base().apply { isVisible = false }
                ),
                backgroundColor = Color.BLACK,
                seekBar = VideoPlayerStyles.createVideoSeekBarStyle().apply {
                    // The seek bar is slimmer while playing, 4dp high with a 6dp thumb, and grows
                    // while paused, 6dp high with a 10dp thumb.
                    playingState.cornerRadius = BlazeDp(2)
                    playingState.height = BlazeDp(4)
                    playingState.thumbSize = BlazeDp(6)
                    pausedState.cornerRadius = BlazeDp(3)
                    pausedState.height = BlazeDp(6)
                    pausedState.thumbSize = BlazeDp(10)
                }
            )
        }
    }

    class StyleParcelCreator : Parcelable.Creator<BlazeVideosInlineInteractivePlayerStyle> {
        /**
         * The reads run in the order writeToParcel writes, so each nested creator starts at the
         * bytes its own style wrote.
         */
        override fun createFromParcel(parcel: Parcel): BlazeVideosInlineInteractivePlayerStyle =
            BlazeVideosInlineInteractivePlayerStyle(
                headingText = BlazeVideosPlayerHeadingTextStyle.CREATOR.createFromParcel(parcel),
                buttons = BlazeVideosInlineInteractivePlayerButtonsStyle.CREATOR.createFromParcel(parcel),
                backgroundColor = parcel.readInt(),
                seekBar = BlazeVideosPlayerSeekBarStyle.CREATOR.createFromParcel(parcel)
            )

        /**
         * Parcelable.Creator requires this to supply a typed array of the given size with every
         * slot null.
         */
        override fun newArray(size: Int): Array<BlazeVideosInlineInteractivePlayerStyle?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlazeVideosInlineInteractivePlayerStyle) return false
        if (headingText != other.headingText) return false
        if (buttons != other.buttons) return false
        if (backgroundColor != other.backgroundColor) return false
        return seekBar == other.seekBar
    }

    override fun hashCode(): Int {
        // The four fields are combined with the usual multiplier of 31, the same fields equals
        // compares.
        var result = 31 * headingText.hashCode() + buttons.hashCode()
        result = 31 * result + backgroundColor
        result = 31 * result + seekBar.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlazeVideosInlineInteractivePlayerStyle(headingText=$headingText, buttons=$buttons, backgroundColor=$backgroundColor, seekBar=$seekBar)"
    }

    /**
     * Zero reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change in this order must be made in createFromParcel as well, or every later field
     * would be read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        headingText.writeToParcel(dest, flags)
        buttons.writeToParcel(dest, flags)
        dest.writeInt(backgroundColor)
        seekBar.writeToParcel(dest, flags)
    }

}
