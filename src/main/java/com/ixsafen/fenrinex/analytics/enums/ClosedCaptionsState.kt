/*
 * Lists the two closed-caption states, each with a display string exposed through EnumWithValue,
 * and makes them parcelable by constant name.
 */
package com.ixsafen.fenrinex.analytics.enums

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.parsing.EnumWithValue

/**
 * The enum values represents a states of the closed captions.
 */
@Keep
enum class ClosedCaptionsState(override val value: String) : EnumWithValue, Parcelable {

    On("On"),
    Off("Off");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name, not value. createFromParcel reverses this with valueOf, which
        // throws on an unknown name, and the !! throws if the string read is null.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ClosedCaptionsState> {
        override fun createFromParcel(parcel: Parcel): ClosedCaptionsState {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ClosedCaptionsState?> {
            return arrayOfNulls(size)
        }
    }
}
