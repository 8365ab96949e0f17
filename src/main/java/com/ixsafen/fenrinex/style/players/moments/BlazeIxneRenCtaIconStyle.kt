/*
 * Holds CTA icon settings (a drawable resource id, a position and an optional tint) and parcels
 * them in a fixed order: the id as an int, the position as its enum name, then a presence flag
 * followed by the tint only when one is set. CREATOR reads that same sequence back, so any field
 * added or reordered must change in both writeToParcel and createFromParcel.
 */
package com.ixsafen.fenrinex.style.players.moments

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Style configuration for the moments player CTA icon.
 */
@Keep
public data class BlazeIxneRenCtaIconStyle(
    /**
     * Icon drawable resource id.
     */
    var iconResId: Int,

    /**
     *  Set Icon Positioning
     */
    var iconPositioning: BlazeIconPositioning,

    /**
     *  Set Icon tint color
     */
    var iconTint: Int?,
) : BlazeParcelable {
    /**
     * Enum representing the possible positions for icon.
     */
    @Keep
    public enum class BlazeIconPositioning {
        START,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(iconResId)
        dest.writeString(iconPositioning.name)
        // The flag keeps an explicit tint of 0 apart from null: null writes one int (0), while a
        // tint of 0 writes two ints (1, then 0).
        if (iconTint == null) {
            dest.writeInt(0)
        } else {
            // Presence marker followed by the tint value
            dest.writeInt(1)
            dest.writeInt(iconTint!!)
        }
    }

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeIxneRenCtaIconStyle> =
            object : Parcelable.Creator<BlazeIxneRenCtaIconStyle> {
                override fun createFromParcel(parcel: Parcel): BlazeIxneRenCtaIconStyle =
                    BlazeIxneRenCtaIconStyle(
                        iconResId = parcel.readInt(),
                        iconPositioning = BlazeIconPositioning.valueOf(parcel.readString()!!),
                        iconTint =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readInt()
                            },
                    )

                override fun newArray(size: Int): Array<BlazeIxneRenCtaIconStyle?> = arrayOfNulls(size)
            }
    }
}
