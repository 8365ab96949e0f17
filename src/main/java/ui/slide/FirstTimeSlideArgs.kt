/*
 * Parcelable argument holder for an optional slide style. The style is written with writeValue and
 * read back with readValue using this class's loader, so it must be a type Parcel can write that
 * way.
 */
package ui.slide

import android.os.Parcel
import android.os.Parcelable
import app.style.FirstTimeSlideStyle

data class FirstTimeSlideArgs(val style: FirstTimeSlideStyle?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only one value is written, so createFromParcel must read exactly one value back.
        parcel.writeValue(style)
    }

    /**
     * Zero reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    private class FirstTimeSlideArgsCreator : Parcelable.Creator<FirstTimeSlideArgs> {
        override fun createFromParcel(parcel: Parcel): FirstTimeSlideArgs {
            return FirstTimeSlideArgs(
                style = parcel.readValue(FirstTimeSlideArgs::class.java.classLoader) as FirstTimeSlideStyle?
            )
        }

        /**
         * Array slots start as null, as the creator contract expects.
         */
        override fun newArray(size: Int): Array<FirstTimeSlideArgs?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FirstTimeSlideArgs> = FirstTimeSlideArgsCreator()
    }
}
