package com.ixsafen.fenrinex.style.players.videos

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.shared.models.BlazeDp
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Represents the style of the cast button.
 * @property isVisible Controls the visibility of the cast button.
 * @property width Width of the cast button.
 * @property height Height of the cast button.
 */
@Keep
data class BlazeVideosPlayerCastButtonStyle(
    var isVisible: Boolean,
    var width: BlazeDp,
    var height: BlazeDp
) : BlazeParcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as an int that the reader compares with zero: true is written as 1, false as 0,
        // and any nonzero value reads back as true.
        dest.writeInt(if (isVisible) 1 else 0)
        width.writeToParcel(dest, flags)
        height.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeVideosPlayerCastButtonStyle> =
            object : Parcelable.Creator<BlazeVideosPlayerCastButtonStyle> {
                // Reads follow writeToParcel's order: the visibility int, then width, then height.
                // Both sizes share one type, so a swap would fail silently.
                override fun createFromParcel(parcel: Parcel) = BlazeVideosPlayerCastButtonStyle(
                    isVisible = parcel.readInt() != 0,
                    width = BlazeDp.CREATOR.createFromParcel(parcel),
                    height = BlazeDp.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<BlazeVideosPlayerCastButtonStyle?>(size)
            }
    }
}
