/*
 * Holds four BlazeDp sides and writes them to a parcel one after another, so CREATOR can rebuild
 * the insets by reading four BlazeDp values in the same order.
 */
package com.ixsafen.fenrinex.style.shared.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Padding or margins on the four sides, start and end following the layout direction.
 */
@Keep
data class BlazeInsets(
    var start: BlazeDp,
    var top: BlazeDp,
    var end: BlazeDp,
    var bottom: BlazeDp,
) : BlazeParcelable {
    override fun describeContents(): Int = 0

    /**
     * The order start, top, end, bottom must match the argument order in createFromParcel, because
     * the parcel holds only four bare ints. If either side changed its order, lengths would land
     * on the wrong sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        start.writeToParcel(dest, flags)
        top.writeToParcel(dest, flags)
        end.writeToParcel(dest, flags)
        bottom.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeInsets> = object : Parcelable.Creator<BlazeInsets> {
            override fun createFromParcel(parcel: Parcel): BlazeInsets = BlazeInsets(
                BlazeDp.CREATOR.createFromParcel(parcel),
                BlazeDp.CREATOR.createFromParcel(parcel),
                BlazeDp.CREATOR.createFromParcel(parcel),
                BlazeDp.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<BlazeInsets?> = arrayOfNulls(size)
        }
    }
}
