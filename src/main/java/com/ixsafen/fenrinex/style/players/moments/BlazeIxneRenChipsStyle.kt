/*
 * Wraps a single ad chip style and makes it parcelable by delegation: writeToParcel passes the
 * parcel straight to the ad chip style, and CREATOR rebuilds it by reading through that style's
 * own CREATOR, so both sides must stay in step.
 */
package com.ixsafen.fenrinex.style.players.moments

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Style configuration for the moments player chips.
 */
@Keep
public data class BlazeIxneRenChipsStyle(
    /**
     * Style of the ad chip.
     */
    var ad: BlazeIxneRenChipStyle,
) : BlazeParcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // No header or marker is written, so this object's parcel layout is just the ad chip
        // style's layout.
        ad.writeToParcel(dest, flags)
    }

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeIxneRenChipsStyle> =
            object : Parcelable.Creator<BlazeIxneRenChipsStyle> {
                override fun createFromParcel(parcel: Parcel): BlazeIxneRenChipsStyle =
                    BlazeIxneRenChipsStyle(
                        ad = BlazeIxneRenChipStyle.CREATOR.createFromParcel(parcel),
                    )

                override fun newArray(size: Int): Array<BlazeIxneRenChipsStyle?> = arrayOfNulls(size)
            }
    }
}
