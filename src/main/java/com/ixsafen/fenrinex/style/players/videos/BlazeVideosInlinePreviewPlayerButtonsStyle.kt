/*
 * Bundles the mute and replay button styles and flattens them into a Parcel by writing each nested
 * style in turn, then rebuilds them by reading in that same order.
 */
package com.ixsafen.fenrinex.style.players.videos

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.BlazeParcelable

@Keep
data class BlazeVideosInlinePreviewPlayerButtonsStyle(
    /** Style for the mute button. */
    var mute: BlazeVideosPlayerButtonStyle,
    /** Style for the replay button. */
    var replay: BlazeVideosPlayerButtonStyle,
) : BlazeParcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ): Unit =
        with(dest) {
            // Mute is written first and replay second, and createFromParcel reads them back in
            // that order, so changing one order without the other swaps the two styles.
            mute.writeToParcel(dest, flags)
            replay.writeToParcel(dest, flags)
        }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<BlazeVideosInlinePreviewPlayerButtonsStyle> {
                // The first style read becomes mute and the second becomes replay, matching the
                // order writeToParcel used.
                override fun createFromParcel(parcel: Parcel) =
                    BlazeVideosInlinePreviewPlayerButtonsStyle(
                        BlazeVideosPlayerButtonStyle.CREATOR.createFromParcel(parcel),
                        BlazeVideosPlayerButtonStyle.CREATOR.createFromParcel(parcel),
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<BlazeVideosInlinePreviewPlayerButtonsStyle>(size)
            }
    }
}
