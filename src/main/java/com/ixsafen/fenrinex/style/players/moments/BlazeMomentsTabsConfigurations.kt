package com.ixsafen.fenrinex.style.players.moments

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixsafen.fenrinex.style.shared.models.BlazeDp
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * A data class that represents the tabs configuration of moments.
 * This data class is annotated with the [Keep] annotation to prevent the class and its fields from being renamed or removed.
 *
 * @property headerButtonsTopMargin The top margin for the header buttons in dp.
 * @property isActive A boolean indicating whether this tabs configuration is currently active.
 */
@Keep
public data class BlazeMomentsTabsConfigurations(
    public var headerButtonsTopMargin: BlazeDp,
    internal var isActive: Boolean,
) : BlazeParcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format: the BlazeDp fields come first, then the flag, and
     * createFromParcel must read them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        headerButtonsTopMargin.writeToParcel(dest, flags)
        // The flag is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isActive) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BlazeMomentsTabsConfigurations> = object : Parcelable.Creator<BlazeMomentsTabsConfigurations> {
            override fun createFromParcel(parcel: Parcel): BlazeMomentsTabsConfigurations {
                // This reads in the same order as writeToParcel, and any nonzero int is read back
                // as true.
                return BlazeMomentsTabsConfigurations(
                    BlazeDp.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BlazeMomentsTabsConfigurations?> {
                return arrayOfNulls(size)
            }
        }
    }
}
