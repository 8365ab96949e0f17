/*
 * Holds a call-to-action visibility setting that Gson fills from "type" and "visible_duration" and
 * that passes between Android components as a Parcelable. writeToParcel writes each nullable field
 * as an int flag, 0 for null and 1 for present, followed by the value when present. CREATOR reads
 * the flags and values back in that same order. The nested enum maps its spaced JSON strings to
 * constants and parcels itself by constant name.
 */
package com.ixsafen.fenrinex.analytics.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AnalyticsVideosCtaConfig(
    @SerializedName("type")
    val type: AnalyticsVideosCtaConfigType? = null,
    @SerializedName("visible_duration")
    val visibleDuration: Long? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The writes must stay in the same order as the reads in createFromParcel; swapping them
        // would pair each flag with the wrong value.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // After flag 1, the nested enum appends its constant name as a string.
            type.writeToParcel(dest, flags)
        }
        if (visibleDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(visibleDuration)
        }
    }

    @Keep
    enum class AnalyticsVideosCtaConfigType : Parcelable {
        /**
         * SerializedName makes Gson match this spaced string instead of the constant name. Gson
         * yields null for a string matching no constant.
         */
        @SerializedName("Always Visible")
        AlwaysVisible,

        @SerializedName("Visible After Overlay Hidden")
        VisibleAfterOverlayHidden;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<AnalyticsVideosCtaConfigType> {
            override fun createFromParcel(parcel: Parcel): AnalyticsVideosCtaConfigType {
                // Expects the constant name, such as "AlwaysVisible", not the JSON string "Always
                // Visible".
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AnalyticsVideosCtaConfigType?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsVideosCtaConfig> {
        override fun createFromParcel(parcel: Parcel): AnalyticsVideosCtaConfig {
            return AnalyticsVideosCtaConfig(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AnalyticsVideosCtaConfigType.createFromParcel(
                        parcel,
                    )
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
            )
        }

        override fun newArray(size: Int): Array<AnalyticsVideosCtaConfig?> {
            return arrayOfNulls(size)
        }
    }
}
