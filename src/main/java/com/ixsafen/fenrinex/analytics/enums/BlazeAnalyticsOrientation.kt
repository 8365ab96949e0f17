/*
 * Two orientations with string values. writeToParcel stores the constant name, and CREATOR reads
 * it back through valueOf.
 */
package com.ixsafen.fenrinex.analytics.enums

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.parsing.EnumWithValue

@Keep
enum class BlazeAnalyticsOrientation(override val value: String) : EnumWithValue,
    Parcelable {
    PORTRAIT("Portrait"),
    LANDSCAPE("Landscape");

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeAnalyticsOrientation> =
            object : Parcelable.Creator<BlazeAnalyticsOrientation> {
                // Throws NullPointerException if the parcel holds a null string, and
                // IllegalArgumentException from valueOf if the name matches no constant.
                override fun createFromParcel(parcel: Parcel): BlazeAnalyticsOrientation =
                    valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<BlazeAnalyticsOrientation?> =
                    arrayOfNulls(size)
            }
    }
}
