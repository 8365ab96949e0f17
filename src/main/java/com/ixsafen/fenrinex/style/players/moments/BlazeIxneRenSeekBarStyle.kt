package com.ixsafen.fenrinex.style.players.moments

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.players.BlazeSeekBarStyle
import com.ixsafen.fenrinex.style.shared.models.BlazeDp
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Parameters for the layout and alignment of the Moments player's seek bar.
 *
 * @property isVisible Whether the seek bar is visible.
 * @property bottomMargin The bottom margin of the seek bar.
 * @property horizontalMargin The left and right margins of the seek bar.
 * @property playingState The individual state of the seek bar when content is playing.
 * @property pausedState The individual state of the seek bar when content is paused.
 */
@Keep
data class BlazeIxneRenSeekBarStyle(
    var isVisible: Boolean,
    var bottomMargin: BlazeDp,
    var horizontalMargin: BlazeDp,
    var playingState: BlazeSeekBarStyle,
    var pausedState: BlazeSeekBarStyle,
) : BlazeParcelable {
    /**
     * Fields are read back in the same order writeToParcel writes them.
     */
    class SeekBarStyleCreator : Parcelable.Creator<BlazeIxneRenSeekBarStyle> {
        override fun createFromParcel(source: Parcel): BlazeIxneRenSeekBarStyle =
            BlazeIxneRenSeekBarStyle(
                isVisible = source.readInt() != 0,
                bottomMargin = BlazeDp.CREATOR.createFromParcel(source),
                horizontalMargin = BlazeDp.CREATOR.createFromParcel(source),
                playingState = BlazeSeekBarStyle.CREATOR.createFromParcel(source),
                pausedState = BlazeSeekBarStyle.CREATOR.createFromParcel(source),
            )

        override fun newArray(size: Int): Array<BlazeIxneRenSeekBarStyle?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.apply {
            writeInt(if (isVisible) 1 else 0)
            // Nested styles are written inline with no presence flag, so none may be null. Both
            // margins share a type, as do both states, so swapping the order here would not fail.
            // The values would just land in the wrong fields.
            bottomMargin.writeToParcel(dest, flags)
            horizontalMargin.writeToParcel(dest, flags)
            playingState.writeToParcel(dest, flags)
            pausedState.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = SeekBarStyleCreator() as Parcelable.Creator<BlazeIxneRenSeekBarStyle>
    }
}
