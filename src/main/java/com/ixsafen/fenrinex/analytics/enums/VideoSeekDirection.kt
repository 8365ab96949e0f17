/*
 * Lists the forward and backward seek directions, each with a display string exposed through
 * EnumWithValue, and parcels each constant as its name.
 */
package com.ixsafen.fenrinex.analytics.enums

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.parsing.EnumWithValue

/**
 * The direction in which seek has been occurred.
 */
@Keep
enum class VideoSeekDirection(
    override val value: String,
) : EnumWithValue, Parcelable {

    FORWARD("Forward"),
    BACKWARD("Backward");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel carries name, such as "FORWARD", rather than value "Forward", because valueOf
        // in createFromParcel only accepts constant names.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<VideoSeekDirection> {
        override fun createFromParcel(parcel: Parcel): VideoSeekDirection {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoSeekDirection?> {
            return arrayOfNulls(size)
        }
    }
}
