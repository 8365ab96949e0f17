package com.ixsafen.fenrinex.style.players.videos

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Use this class to customize the style of the videos player.
 *
 * One default style is provided:
 * - "base()" - Default style.
 *
 * For customization, you can modify the following:
 * - buttons - Contains styles for various player buttons.
 * - backgroundColor - The color of the player background.
 *
 * @property buttons Defines the styles for player buttons like mute and replay.
 * @property backgroundColor Player background color (default is opaque black).
 */
@Keep
data class BlazeVideosInlinePreviewPlayerStyle(
    var buttons: BlazeVideosInlinePreviewPlayerButtonsStyle,
    var backgroundColor: Int,
) : BlazeParcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ): Unit =
        with(dest) {
            // The nested buttons data is written first with no length prefix, so the colour must
            // follow it. createFromParcel depends on this exact order.
            buttons.writeToParcel(dest, flags)
            // The colour is one packed ARGB int, as used by android.graphics.Color. Color.BLACK in
            // base() is fully opaque.
            writeInt(backgroundColor)
        }

    @Keep
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<BlazeVideosInlinePreviewPlayerStyle> {
                // Reads in write order: the whole buttons style first, then the colour int.
                // Reordering either side shifts every later read.
                override fun createFromParcel(parcel: Parcel) =
                    BlazeVideosInlinePreviewPlayerStyle(
                        BlazeVideosInlinePreviewPlayerButtonsStyle.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<BlazeVideosInlinePreviewPlayerStyle>(size)
            }

        /**
         * Provides the base style with default values.
         */
        fun base() =
            BlazeVideosInlinePreviewPlayerStyle(
                buttons =
                    BlazeVideosInlinePreviewPlayerButtonsStyle(
                        BlazeVideosPlayerButtonStyle.base(),
                        BlazeVideosPlayerButtonStyle.base(),
                    ),
                backgroundColor = Color.BLACK,
            )
    }
}
