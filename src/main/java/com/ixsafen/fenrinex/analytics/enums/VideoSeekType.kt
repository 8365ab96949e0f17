/*
 * Lists the kinds of seek, seek bar or double tap, each with a display string exposed through
 * EnumWithValue, and parcels each constant as its name.
 */
package com.ixsafen.fenrinex.analytics.enums

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.parsing.EnumWithValue

/**
 * The enum values represents a types of the seek that occurred.
 */
@Keep
enum class VideoSeekType(
    override val value: String,
) : EnumWithValue, Parcelable {

    SEEK_BAR("Seek Bar"),
    DOUBLE_TAP("Double Tap");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes name, such as "SEEK_BAR", instead of value "Seek Bar". createFromParcel passes it
        // to valueOf, which rejects anything that is not an exact constant name.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<VideoSeekType> {
        override fun createFromParcel(parcel: Parcel): VideoSeekType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoSeekType?> {
            return arrayOfNulls(size)
        }
    }
}
