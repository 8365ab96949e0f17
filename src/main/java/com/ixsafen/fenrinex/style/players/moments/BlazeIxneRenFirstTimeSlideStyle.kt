package com.ixsafen.fenrinex.style.players.moments

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.style.FirstTimeSlideStyle

import com.ixsafen.fenrinex.style.players.BlazeFirstTimeSlideCTAStyle
import com.ixsafen.fenrinex.style.players.BlazeFirstTimeSlideTextStyle
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Defines the style configuration for the first time slide in the Blaze Moments Player.
 *
 * @property show Determines whether the first time slide should be shown.
 * @property cta The CTA configuration for the slide.
 * @property backgroundColorResId The resource ID for the background color of the slide.
 * @property mainTitle The main title text configuration for the slide.
 * @property subtitle The subtitle text configuration for the slide.
 * @property instructions The instructions configuration for the slide.
 * @see BlazeParcelable
 * @see FirstTimeSlideStyle
 * @see BlazeFirstTimeSlideCTAStyle
 * @see BlazeFirstTimeSlideTextStyle
 * @see BlazeIxneRenFirstTimeSlideInstructionsStyle
 */
@Keep
data class BlazeIxneRenFirstTimeSlideStyle(
    var show: Boolean,
    override var cta: BlazeFirstTimeSlideCTAStyle,
    override var backgroundColorResId: Int,
    override var mainTitle: BlazeFirstTimeSlideTextStyle,
    override var subtitle: BlazeFirstTimeSlideTextStyle,
    override var instructions: BlazeIxneRenFirstTimeSlideInstructionsStyle
) : BlazeParcelable, FirstTimeSlideStyle {

    override fun describeContents(): Int {
        return 0
    }

    // Override writeToParcel to store all properties
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 or 0. The reader treats any nonzero value as true.
        dest.writeInt(if (show) 1 else 0)
        cta.writeToParcel(dest, flags)
        // The resource ID travels as a plain int and is never resolved here, so it only means
        // something to code with the same resources.
        dest.writeInt(backgroundColorResId)
        mainTitle.writeToParcel(dest, flags)
        subtitle.writeToParcel(dest, flags)
        // The instructions are written last. Their custom-list count and entries therefore trail
        // everything else in the parcel.
        instructions.writeToParcel(dest, flags)
    }

    // Parcelable creator reading the properties in write order
    class SlideCreator : android.os.Parcelable.Creator<BlazeIxneRenFirstTimeSlideStyle> {
        /**
         * Reads run in write order: show, cta, background color, main title, subtitle,
         * instructions. A new property needs a matching write and read at the same position.
         */
        override fun createFromParcel(parcel: Parcel): BlazeIxneRenFirstTimeSlideStyle {
            // Read the properties from the parcel
            val show = parcel.readInt() != 0
            val cta = BlazeFirstTimeSlideCTAStyle.CREATOR.createFromParcel(parcel)
            val backgroundColorResId = parcel.readInt()
            val mainTitle = BlazeFirstTimeSlideTextStyle.CREATOR.createFromParcel(parcel)
            val subtitle = BlazeFirstTimeSlideTextStyle.CREATOR.createFromParcel(parcel)
            val instructions = BlazeIxneRenFirstTimeSlideInstructionsStyle.CREATOR.createFromParcel(parcel)

            // Construct and return the instance using the parsed data.
            return BlazeIxneRenFirstTimeSlideStyle(
                show,
                cta,
                backgroundColorResId,
                mainTitle,
                subtitle,
                instructions
            )
        }

        override fun newArray(size: Int): Array<BlazeIxneRenFirstTimeSlideStyle?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<BlazeIxneRenFirstTimeSlideStyle> = SlideCreator()
    }
}
