package com.ixsafen.fenrinex.style.players.videos

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.shared.models.BlazeInsets
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Represents the style of back to live button on the Videos Screen
 * @property margins The margins of the back to live button
 * @property padding The padding of the back to live button
 * @property playbackStates The playback states of the back to live button
 */

@Keep
data class BlazeVideosPlayerBackToLiveButtonStyle(
    var margins: BlazeInsets,
    var padding: BlazeInsets,
    var playbackStates: BlazeVideosPlayerBackToLiveButtonPlaybackStatesStyle
) : BlazeParcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written back to back with no tags or lengths, so CREATOR must read margins,
     * padding, then playbackStates in this same order; reordering either side shifts every later
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        margins.writeToParcel(dest, flags)
        padding.writeToParcel(dest, flags)
        playbackStates.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeVideosPlayerBackToLiveButtonStyle> =
            object : Parcelable.Creator<BlazeVideosPlayerBackToLiveButtonStyle> {
                // Each nested CREATOR consumes exactly the bytes its writeToParcel produced, which
                // keeps the following field aligned.
                override fun createFromParcel(parcel: Parcel) = BlazeVideosPlayerBackToLiveButtonStyle(
                    margins = BlazeInsets.CREATOR.createFromParcel(parcel),
                    padding = BlazeInsets.CREATOR.createFromParcel(parcel),
                    playbackStates = BlazeVideosPlayerBackToLiveButtonPlaybackStatesStyle.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<BlazeVideosPlayerBackToLiveButtonStyle?>(size)
            }
    }
}
