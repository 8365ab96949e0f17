package com.ixsafen.fenrinex.style.players.moments

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.players.IPlayerItemTextStyle
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Style for the body text of Blaze Moments Player.
 *
 * This class contains the style properties for the body text in a Blaze Moments Player,
 * including font, size, color, the content source whose text is displayed (such as the title, subtitle,
 * or description), and whether the body text is visible or hidden.
 *
 * @property fontResId The font resource ID of the text, or null.
 * @property textSize The text size of the text.
 * @property textColor The color of the text, represented as an integer color value.
 * @property contentSource The content source whose text is displayed (such as the title, subtitle, or description).
 * @property isVisible Whether the text is visible (true) or hidden (false).
 */

@Keep
data class BlazeIxneRenBodyTextStyle(
    override var fontResId: Int?,
    override var textSize: Float,
    override var textColor: Int,
    var contentSource: BlazeContentSource,
    var isVisible: Boolean
) : IPlayerItemTextStyle, BlazeParcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
    /**
     * Content source for BlazeIxneRenBodyTextStyle, determines which content's text
     * the body text shows.
     * - title: The Title.
     * - subtitle: The Subtitle.
     * - description: The Description.
     */
    @Keep
    enum class BlazeContentSource {
        TITLE, SUBTITLE, DESCRIPTION
    }

    /**
     * Implementation of `equals` for data class with a Float property.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlazeIxneRenBodyTextStyle) return false

        if (fontResId != other.fontResId) return false
        // compareTo, unlike ==, treats NaN as equal to itself and 0.0f as different from -0.0f.
        // This matches Float.hashCode below, so equal objects hash alike.
        if (textSize.compareTo(other.textSize) != 0) return false
        if (textColor != other.textColor) return false
        if (contentSource != other.contentSource) return false
        return isVisible == other.isVisible
    }

    /**
     * Implementation of `hashCode` for data class with a Float property.
     */
    override fun hashCode(): Int {
        // Must use the same fields as equals. A null font contributes 0.
        var result = fontResId?.hashCode() ?: 0
        result = 31 * result + textSize.hashCode()
        result = 31 * result + textColor
        result = 31 * result + contentSource.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }

    /**
     * The field order here is the parcel layout. createFromParcel must read the same fields in the
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The local copy lets the mutable property smart-cast to Int after the null check.
        val fontResId = fontResId
        // A leading 0 marks a missing font, 1 precedes the font id
        if (fontResId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fontResId)
        }
        dest.writeFloat(textSize)
        dest.writeInt(textColor)
        dest.writeString(contentSource.name) // Store enum as string
        dest.writeInt(if (isVisible) 1 else 0)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeIxneRenBodyTextStyle> =
            object : Parcelable.Creator<BlazeIxneRenBodyTextStyle> {
                override fun createFromParcel(parcel: Parcel): BlazeIxneRenBodyTextStyle {
                    // Reads mirror writeToParcel. The enum is restored by name, so renaming a
                    // constant makes older parcels throw in valueOf. Any non-zero visibility int
                    // reads as true.
                    return BlazeIxneRenBodyTextStyle(
                        fontResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        textSize = parcel.readFloat(),
                        textColor = parcel.readInt(),
                        contentSource = BlazeContentSource.valueOf(parcel.readString()!!),
                        isVisible = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<BlazeIxneRenBodyTextStyle?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
