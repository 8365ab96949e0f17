package com.ixsafen.fenrinex.style.players.moments

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.shared.models.BlazeInsets
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Style for the chip of Blaze Moments Player.
 *
 * This class contains all properties that determine how the chip is displayed,
 * including padding, content text, text and background color, and visibility.
 *
 * @property padding The padding of the component around its content, represented as a BlazeInsets object.
 * @property text The content text inside the chip.
 * @property textColor The color of the text inside the chip view, represented as an Int.
 * @property backgroundColor The background color of the chip view, represented as an Int.
 * @property isVisible Whether the chip is visible (true) or hidden (false).
 */

@Keep
data class BlazeIxneRenChipStyle(
    var padding: BlazeInsets,
    var text: String,
    var textColor: Int,
    var backgroundColor: Int,
    var isVisible: Boolean
) :  BlazeParcelable
{
    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int = 0

    /**
     * Implementation of `equals` for data class with a nested BlazeInsets property.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlazeIxneRenChipStyle) return false

        // Relies on BlazeInsets.equals, which must agree with the BlazeInsets.hashCode used below.
        if (padding != other.padding) return false
        if (text != other.text) return false
        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false
        return isVisible == other.isVisible
    }

    /**
     * Implementation of `hashCode` for data class with a nested BlazeInsets property.
     */
    override fun hashCode(): Int {
        // Uses the same fields as equals, combined with the usual 31 multiplier.
        var result = padding.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + textColor
        result = 31 * result + backgroundColor
        result = 31 * result + isVisible.hashCode()
        return result
    }

    // The write order is the parcel layout and must match createFromParcel field by field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Padding is written first, by BlazeInsets itself. createFromParcel reads it back through
        // BlazeInsets.CREATOR, so both sides must consume the same bytes before text is read.
        padding.writeToParcel(dest, flags)
        dest.writeString(text)
        dest.writeInt(textColor)
        dest.writeInt(backgroundColor)
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeIxneRenChipStyle> =
            object : Parcelable.Creator<BlazeIxneRenChipStyle> {
                override fun createFromParcel(parcel: Parcel): BlazeIxneRenChipStyle {
                    // text is written from a non-null String, so readString() yields non-null
                    // here. Visibility reads any non-zero int as true.
                    return BlazeIxneRenChipStyle(
                        padding = BlazeInsets.CREATOR.createFromParcel(parcel),
                        text = parcel.readString()!!,
                        textColor = parcel.readInt(),
                        backgroundColor = parcel.readInt(),
                        isVisible = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<BlazeIxneRenChipStyle?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
