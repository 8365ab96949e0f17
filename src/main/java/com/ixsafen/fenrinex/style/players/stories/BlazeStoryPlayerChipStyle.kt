/*
 * Holds the padding, text, colours and visibility of one story player chip. It moves them across a
 * Parcel as a flat run of fields, which CREATOR reads back in the same order.
 */
package com.ixsafen.fenrinex.style.players.stories

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.shared.models.BlazeInsets
import com.ixsafen.fenrinex.utils.BlazeParcelable

@Keep
data class BlazeStoryPlayerChipStyle(
    var padding: BlazeInsets,
    var text: String,
    var textColor: Int,
    var backgroundColor: Int,
    var isVisible: Boolean,
) : BlazeParcelable {

    /**
     * Field order must match createFromParcel exactly. The insets go first, and isVisible is
     * written with writeInt as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        padding.writeToParcel(dest, flags)
        dest.writeString(text)
        dest.writeInt(textColor)
        dest.writeInt(backgroundColor)
        dest.writeInt(if (isVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeStoryPlayerChipStyle> = object : Parcelable.Creator<BlazeStoryPlayerChipStyle> {
            // Reads the fields in write order. A nonzero int becomes true, so the 1 written for a
            // visible chip reads back as visible.
            override fun createFromParcel(parcel: Parcel): BlazeStoryPlayerChipStyle =
                BlazeStoryPlayerChipStyle(
                    BlazeInsets.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<BlazeStoryPlayerChipStyle?> = arrayOfNulls(size)
        }
    }
}
