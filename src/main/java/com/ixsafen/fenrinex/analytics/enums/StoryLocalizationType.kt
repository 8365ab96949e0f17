/*
 * Lists the localization scopes for stories and makes them Parcelable by writing a constant's name
 * and restoring it with valueOf.
 */
package com.ixsafen.fenrinex.analytics.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Possible StoryLocalizationTypes
 */
@Keep
enum class StoryLocalizationType : Parcelable {
    STORY,
    PAGE,
    NONE,
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<StoryLocalizationType> {
        override fun createFromParcel(parcel: Parcel): StoryLocalizationType {
            // Throws at !! on a null string and from valueOf on any name other than STORY, PAGE or
            // NONE.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StoryLocalizationType?> {
            return arrayOfNulls(size)
        }
    }
}
