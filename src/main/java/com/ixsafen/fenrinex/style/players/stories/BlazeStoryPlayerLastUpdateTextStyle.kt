package com.ixsafen.fenrinex.style.players.stories

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.players.BlazeTextCase
import com.ixsafen.fenrinex.style.players.IPlayerItemTextStyle
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Styling configuration for last update text in Story player.
 *
 * This data class implements both IPlayerItemTextStyle and BlazeParcelable to provide complete
 * styling control for last update text. It manages fonts, colors, case formatting, and
 * visibility for last update elements.
 *
 * @property fontResId Font resource ID for last update text styling (optional)
 * @property textSize Font size for last update text
 * @property textColor Color integer for last update text foreground
 * @property textCase Text case formatting style
 * @property isVisible Whether last update text should be visible
 */
@Keep
data class BlazeStoryPlayerLastUpdateTextStyle(
    override var fontResId: Int?,
    override var textSize: Float,
    override var textColor: Int,
    var textCase: BlazeTextCase,
    var isVisible: Boolean
) : IPlayerItemTextStyle, BlazeParcelable {

    /**
     * Serializes the Last Update Text Style for Android IPC.
     *
     * @param dest The Parcel to write data to
     * @param flags Additional flags about how the object should be written
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a missing font, 1 is followed by the font resource ID
        val fontResId = fontResId
        if (fontResId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fontResId)
        }
        // The parcel carries no field tags, so this write order is the format; changing it breaks
        // createFromParcel.
        dest.writeFloat(textSize)
        dest.writeInt(textColor)
        // The case is stored as the enum constant name, so renaming a BlazeTextCase constant makes
        // valueOf throw when reading a parcel written with the old name.
        dest.writeString(textCase.name)
        // Written as 1 or 0; the reader treats any nonzero value as visible.
        dest.writeInt(if (isVisible) 1 else 0)
    }

    /**
     * Provides a bitmask indicating special object types in the Parcel.
     *
     * @return Always returns 0 for this Parcelable implementation
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable creator for Android Parcelable deserialization.
     *
     * It enables the system to create instances of BlazeStoryPlayerLastUpdateTextStyle from a Parcel.
     * This implementation reconstructs all last update text styling properties including case formatting.
     */
    class LastUpdateTextStyleCreator : Parcelable.Creator<BlazeStoryPlayerLastUpdateTextStyle> {
        /**
         * Creates an BlazeStoryPlayerLastUpdateTextStyle instance from a Parcel.
         *
         * @param parcel The Parcel containing serialized data
         * @return A new BlazeStoryPlayerLastUpdateTextStyle instance with all properties restored
         */
        override fun createFromParcel(parcel: Parcel): BlazeStoryPlayerLastUpdateTextStyle {
            // Named arguments are evaluated in the order written, which is the read order and must
            // mirror writeToParcel. readString is non-null here because the enum name is always
            // written.
            return BlazeStoryPlayerLastUpdateTextStyle(
                fontResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                textSize = parcel.readFloat(),
                textColor = parcel.readInt(),
                textCase = BlazeTextCase.valueOf(parcel.readString()!!),
                isVisible = parcel.readInt() != 0
            )
        }

        /**
         * Creates an array of BlazeStoryPlayerLastUpdateTextStyle instances.
         *
         * @param size The size of the array to create
         * @return An array of the specified size, populated with null values
         */
        override fun newArray(size: Int): Array<BlazeStoryPlayerLastUpdateTextStyle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR field required by Android Parcelable interface.
         *
         * This static field provides the factory for creating BlazeStoryPlayerLastUpdateTextStyle
         * instances from Parcel data, enabling Android IPC serialization for last update text styling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeStoryPlayerLastUpdateTextStyle> = LastUpdateTextStyleCreator()
    }
}
