/*
 * Enum of two audio states, each carrying a string value through EnumWithValue. It is parceled by
 * constant name and rebuilt with valueOf.
 */
package com.ixsafen.fenrinex.analytics.enums

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.parsing.EnumWithValue

@Keep
enum class AudioState(override val value: String) : EnumWithValue, Parcelable {
    MUTE(value = "Mute"),
    UNMUTE(value = "Unmute");
    
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes name rather than value, so renaming a constant breaks reading parcels written
        // before the rename.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioState> = object : Parcelable.Creator<AudioState> {
            override fun createFromParcel(parcel: Parcel): AudioState = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<AudioState?> = arrayOfNulls(size)
        }
    }
}
