/*
 * Three connection kinds, each with a lowercase string value. Unlike the other enums here, it
 * declares value itself instead of overriding EnumWithValue.
 */
package com.ixsafen.fenrinex.analytics.enums

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class ConnectionType(val value: String) : Parcelable {
    WIRED("wired"),
    WIRELESS("wireless"),
    CELLULAR("cellular");

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only name is written; value need not be stored because createFromParcel rebuilds the
        // constant through valueOf(name).
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionType> =
            object : Parcelable.Creator<ConnectionType> {
                override fun createFromParcel(parcel: Parcel): ConnectionType =
                    valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<ConnectionType?> = arrayOfNulls(size)
            }
    }
}
