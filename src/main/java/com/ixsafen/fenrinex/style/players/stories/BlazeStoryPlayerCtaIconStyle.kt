package com.ixsafen.fenrinex.style.players.stories

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Represents the styling settings for the call-to-action icon in the story player.
 *
 * @property iconResId Resource ID for the icon.
 * @property iconPositioning Positioning style for the icon.
 * @property iconTint Optional tint color for the icon.
 *
 * @constructor Creates an instance of BlazeStoryPlayerCtaIconStyle.
 */
@Keep
public data class BlazeStoryPlayerCtaIconStyle(
    var iconResId: Int,
    var iconPositioning: BlazeIconPositioning,
    var iconTint: Int?,
) : BlazeParcelable {

    /**
     * Enum class for the positioning of the icon within the call-to-action.
     *
     * @property START Indicates the icon is positioned at the start.
     */
    @Keep
    public enum class BlazeIconPositioning {
        /**
         * The constant's name is what gets parceled, so renaming it makes names written earlier
         * unreadable.
         */
        START
    }

    /**
     * Writes the data from this object to a Parcel.
     *
     * @param dest The Parcel to write the data to.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconResId)
        // The enum is stored by name. On read, valueOf throws IllegalArgumentException for any
        // name that is not a current constant.
        dest.writeString(iconPositioning.name)
        // A presence marker precedes the optional tint value.
        val tint = iconTint
        // Layout: marker 0 alone for no tint, or marker 1 followed by the tint. A stored tint of 0
        // stays distinct from null.
        if (tint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tint)
        }
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return A bitmask indicating the set of special object types marshaled by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        return 0
    }

    public companion object {
        /**
         * Creator for creating instances of BlazeStoryPlayerCtaIconStyle from a Parcel.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<BlazeStoryPlayerCtaIconStyle> = object : Parcelable.Creator<BlazeStoryPlayerCtaIconStyle> {
            // Reads follow write order: resource ID, positioning name, marker, then the tint only
            // when the marker is nonzero. Arguments are evaluated left to right, so the marker is
            // always read before the value.
            override fun createFromParcel(parcel: Parcel): BlazeStoryPlayerCtaIconStyle {
                return BlazeStoryPlayerCtaIconStyle(
                    parcel.readInt(),
                    BlazeIconPositioning.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BlazeStoryPlayerCtaIconStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
