package com.ixsafen.fenrinex.analytics.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * AnalyticsCtaProps holds properties related to the Call-to-Action configuration and its visible duration.
 *
 * @property type The type of Call-to-Action, either 'AlwaysVisible' or 'VisibleAfterOverlayHidden'.
 * @property visibleDuration The duration for which the Call-to-Action remains visible.
 */
@Keep
data class AnalyticsCtaProps(
    @SerializedName("type")
    val type: CtaConfigType? = null,

    @SerializedName("visible_duration")
    val visibleDuration: Double? = null
) : Parcelable {

    // Parcelable implementation
    override fun describeContents(): Int = 0

    /**
     * Each nullable field is written as an int flag (1 present, 0 null), followed by its value
     * only when present. A null therefore writes nothing after its flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type != null) {
            dest.writeInt(1)
            type.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (visibleDuration != null) {
            dest.writeInt(1)
            dest.writeDouble(visibleDuration)
        } else {
            dest.writeInt(0)
        }
    }

    @Keep
    enum class CtaConfigType : Parcelable {
        @SerializedName("Always Visible")
        AlwaysVisible,

        @SerializedName("Visible After Overlay Hidden")
        VisibleAfterOverlayHidden;

        // Parcelable implementation
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the constant name, not the SerializedName text, so renaming a constant breaks
            // reading parcels written before the rename.
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<CtaConfigType> {
            override fun createFromParcel(parcel: Parcel): CtaConfigType {
                // Throws on a null string or on a name matching no constant.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CtaConfigType?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsCtaProps> {
        override fun createFromParcel(parcel: Parcel): AnalyticsCtaProps {
            // Reads in exactly the order writeToParcel writes: the type flag and type, then the
            // duration flag and duration. Any nonzero flag counts as present.
            return AnalyticsCtaProps(
                type = if (parcel.readInt() != 0) CtaConfigType.CREATOR.createFromParcel(
                    parcel
                ) else null,
                visibleDuration = if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<AnalyticsCtaProps?> {
            return arrayOfNulls(size)
        }
    }
}
