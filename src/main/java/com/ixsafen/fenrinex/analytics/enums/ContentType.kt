/*
 * Three content kinds with string values through EnumWithValue. They are parceled as the constant
 * name and restored by CREATOR with valueOf.
 */
package com.ixsafen.fenrinex.analytics.enums

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.parsing.EnumWithValue

@Keep
enum class ContentType(override val value: String) : EnumWithValue,
    Parcelable {
    STORY("Story"),
    MOMENT("Moment"),
    VIDEO("Video");

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Writing name ties stored parcels to constant names, so reordering constants is harmless
        // but renaming one is not.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentType> =
            object : Parcelable.Creator<ContentType> {
                override fun createFromParcel(parcel: Parcel): ContentType =
                    valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<ContentType?> = arrayOfNulls(size)
            }
    }
}
