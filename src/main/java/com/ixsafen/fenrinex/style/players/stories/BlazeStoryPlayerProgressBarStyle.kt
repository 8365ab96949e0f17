package com.ixsafen.fenrinex.style.players.stories

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Styling configuration for the story's progress bar.
 *
 * This data class implements BlazeParcelable to provide colors for
 * the story's progress bar. It manages both background and foreground
 * colors that indicate current progress through the story content.
 *
 * @property backgroundColor Color integer for the progress bar background
 * @property progressColor Color integer for the progress fill indicator
 */
@Keep
data class BlazeStoryPlayerProgressBarStyle(
    var backgroundColor: Int,
    var progressColor: Int
) : BlazeParcelable {

    /**
     * Parcelable creator for Android Parcelable deserialization.
     *
     * It enables the system to create instances of BlazeStoryPlayerProgressBarStyle from a Parcel.
     * This implementation reconstructs the background and progress colors.
     */
    class ProgressBarStyleCreator : Parcelable.Creator<BlazeStoryPlayerProgressBarStyle> {
        /**
         * Creates an BlazeStoryPlayerProgressBarStyle instance from a Parcel.
         *
         * @param parcel The Parcel containing serialized data
         * @return A new BlazeStoryPlayerProgressBarStyle instance with background and progress colors
         */
        override fun createFromParcel(parcel: Parcel): BlazeStoryPlayerProgressBarStyle {
            // Colors are read by position: background first, then progress, as written by
            // writeToParcel. Both are Int, so swapping them still compiles but silently exchanges
            // the two colors.
            return BlazeStoryPlayerProgressBarStyle(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Creates an array of BlazeStoryPlayerProgressBarStyle instances.
         *
         * @param size The size of the array to create
         * @return An array of the specified size, populated with null values
         */
        override fun newArray(size: Int): Array<BlazeStoryPlayerProgressBarStyle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR field required by Android Parcelable interface.
         *
         * This static field provides the factory for creating BlazeStoryPlayerProgressBarStyle
         * instances from Parcel data, enabling Android IPC serialization for progress bar styling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeStoryPlayerProgressBarStyle> = ProgressBarStyleCreator()
    }

    /**
     * Serializes the story's progress bar Style for Android IPC.
     *
     * @param dest The Parcel to write data to
     * @param flags Additional flags about how the object should be written
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order is the whole wire format shared with ProgressBarStyleCreator; keep background
        // before progress.
        dest.writeInt(backgroundColor)
        dest.writeInt(progressColor)
    }

    /**
     * Provides a bitmask indicating special object types in the Parcel.
     *
     * @return Always returns 0 for this Parcelable implementation
     */
    override fun describeContents(): Int {
        // Only plain ints are written, so no CONTENTS_FILE_DESCRIPTOR bit applies.
        return 0
    }
}
