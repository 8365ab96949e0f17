/*
 * Pairs the ad chip style with the live chip style. It parcels them by writing each chip's fields
 * back to back, so CREATOR must read them in that same order.
 */
package com.ixsafen.fenrinex.style.players.stories

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.BlazeParcelable

@Keep
data class BlazeStoryPlayerChipsStyle(
    var ad: BlazeStoryPlayerChipStyle,
    var live: BlazeStoryPlayerChipStyle,
) : BlazeParcelable {

    /**
     * No length or marker separates the two chips. The reader relies on each chip reading exactly
     * the fields it wrote, ad first and then live.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ad.writeToParcel(dest, flags)
        live.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeStoryPlayerChipsStyle> =
            object : Parcelable.Creator<BlazeStoryPlayerChipsStyle> {
                // Kotlin evaluates constructor arguments left to right, so the first read fills ad
                // and the second fills live, matching writeToParcel.
                override fun createFromParcel(parcel: Parcel): BlazeStoryPlayerChipsStyle =
                    BlazeStoryPlayerChipsStyle(
                        BlazeStoryPlayerChipStyle.CREATOR.createFromParcel(parcel),
                        BlazeStoryPlayerChipStyle.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<BlazeStoryPlayerChipsStyle?> =
                    arrayOfNulls(size)
            }
    }
}
