package com.ixsafen.fenrinex.style.players.stories

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.shared.models.BlazeDp
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Represents the styling settings for the call-to-action in the story player.
 *
 * @property cornerRadius Corner radius for the call-to-action.
 * @property textSize Text size for the call-to-action.
 * @property fontResId Font resource ID for the call-to-action.
 * @property icon Styling settings for the icon in the call-to-action.
 *
 * @constructor Creates an instance of BlazeStoryPlayerCtaStyle.
 */
@Keep
public data class BlazeStoryPlayerCtaStyle(
    var cornerRadius: BlazeDp,
    var textSize: Float,
    var fontResId: Int?,
    var icon: BlazeStoryPlayerCtaIconStyle? = null
) : BlazeParcelable {

    /**
     * Writes the data from this object to a Parcel.
     *
     * @param dest The Parcel to write the data to.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // cornerRadius writes its own fields inline, and BlazeDp.CREATOR must read exactly those
        // bytes for the fields after it to line up.
        cornerRadius.writeToParcel(dest, flags)
        dest.writeFloat(textSize)
        // A presence marker precedes the optional font resource ID.
        val font = fontResId
        if (font == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(font)
        }

        // Same marker scheme as the font: 0 for no icon, or 1 followed by the icon's full inline
        // encoding.
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // icon is a var property, so Kotlin cannot smart-cast it after the null check, hence
            // the assertion.
            icon!!.writeToParcel(dest, flags)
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
         * Creator for creating instances of BlazeStoryPlayerCtaStyle from a Parcel.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<BlazeStoryPlayerCtaStyle> = object : Parcelable.Creator<BlazeStoryPlayerCtaStyle> {
            // Order must mirror writeToParcel: corner radius, text size, font marker and value,
            // then icon marker and payload. Each marker is read before its optional value because
            // arguments evaluate left to right.
            override fun createFromParcel(parcel: Parcel): BlazeStoryPlayerCtaStyle {
                return BlazeStoryPlayerCtaStyle(
                    BlazeDp.CREATOR.createFromParcel(parcel),
                    parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else BlazeStoryPlayerCtaIconStyle.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<BlazeStoryPlayerCtaStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
