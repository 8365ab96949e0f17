/*
 * Holds the loop behavior used when the moments player plays content, and makes it parcelable so
 * it can travel through Android Parcels. writeToParcel stores loopBehavior as a nested Parcelable,
 * and CREATOR reads it back from the same position. base() supplies the default, which loops
 * infinitely.
 */
package com.ixsafen.fenrinex.features.moments.models.configuration

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Playback specific configuration for Blaze Moments Player when playing content.
 */
@Keep
data class BlazeMomentsPlaybackConfiguration(
    /**
     * Configuration for loop behavior during playback.
     */
    var loopBehavior: BlazeMomentsLoopBehavior
) : BlazeParcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only loopBehavior is written, so createFromParcel reads exactly one Parcelable; any added
     * field must be written and read in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(loopBehavior, flags)
    }

    @Keep
    companion object {
        /**
         * Base configuration instance of Blaze Moments Player.
         */
        fun base(): BlazeMomentsPlaybackConfiguration {
            return BlazeMomentsPlaybackConfiguration(
                loopBehavior = BlazeMomentsLoopBehavior.InfiniteLoop
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BlazeMomentsPlaybackConfiguration> =
            object : Parcelable.Creator<BlazeMomentsPlaybackConfiguration> {

                override fun newArray(size: Int): Array<BlazeMomentsPlaybackConfiguration?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): BlazeMomentsPlaybackConfiguration {
                    // The !! throws if the parcel yields null, because loopBehavior is non-null.
                    return BlazeMomentsPlaybackConfiguration(
                        parcel.readParcelable(BlazeMomentsPlaybackConfiguration::class.java.classLoader)!!,
                    )
                }
            }
    }
}
