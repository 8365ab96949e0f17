package com.ixsafen.fenrinex.style.players.videos

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.players.IPlayerItemTextStyle
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Class holding the text style properties for a video player in the Blaze SDK.
 *
 * This data class encapsulates all the text style configurations that can be applied to a video player,
 * including text size, color, and font resource ID.
 *
 * @property textSize The size of the text.
 * @property textColor The color of the text.
 * @property fontResId The resource ID of the font to be used, or `null`.
 */
@Keep
public data class BlazeVideosPlayerTextStyle(
    override var textSize: Float,
    override var textColor: Int,
    override var fontResId: Int?
) :
    BlazeParcelable,
    IPlayerItemTextStyle {

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshaled representation.
     */
    override fun describeContents(): Int = 0

    /**
     * Flattens this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order is size, color, then the font flag and value. createFromParcel must read
        // them in this same order.
        dest.writeFloat(textSize)
        dest.writeInt(textColor)
        // A nullable font id is stored as a presence flag plus an optional value. Null writes a
        // single 0, while 5 writes 1 then 5. The reader checks the flag before reading the value.
        if (fontResId == null) {
            dest.writeInt(0)
        } else {
            // Presence marker followed by the value
            dest.writeInt(1)
            dest.writeInt(fontResId!!)
        }
    }

    /**
     * Parcelable creator for the [BlazeVideosPlayerTextStyle] class.
     */
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BlazeVideosPlayerTextStyle> =
            object : Parcelable.Creator<BlazeVideosPlayerTextStyle> {

                /**
                 * Creates a new instance of [BlazeVideosPlayerTextStyle] from a Parcel.
                 */
                override fun createFromParcel(source: Parcel): BlazeVideosPlayerTextStyle =
                    BlazeVideosPlayerTextStyle(
                        textSize = source.readFloat(),
                        textColor = source.readInt(),
                        fontResId = if (source.readInt() == 0) null else source.readInt()
                    )

                /**
                 * Creates a new array of [BlazeVideosPlayerTextStyle].
                 */
                override fun newArray(size: Int): Array<BlazeVideosPlayerTextStyle?> =
                    arrayOfNulls(size)
            }
    }
}
