/*
 * Lists playback speed kinds, each carrying a string value for EnumWithValue, and parcels a
 * constant as its name, restored with valueOf.
 */
package com.ixsafen.fenrinex.analytics.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixsafen.fenrinex.utils.parsing.EnumWithValue

/**
 * Possible PlaybackSpeedTypes
 * @property value is the string value of the playback speed type
 */
@Keep
enum class PlaybackSpeedType(override val value: String) : EnumWithValue, Parcelable {
    PRESS_HOLD("Press Hold");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the name rather than value, because createFromParcel looks the constant up by
        // name.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PlaybackSpeedType> {
        override fun createFromParcel(parcel: Parcel): PlaybackSpeedType {
            // A null string fails at !!, and a name no constant has makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlaybackSpeedType?> {
            return arrayOfNulls(size)
        }
    }
}
