/*
 * Carries the next, previous, pause and play instruction styles plus a list of custom
 * instructions, and converts them to and from an Android Parcel. writeToParcel writes the four
 * fixed instructions, then the custom count, then each custom instruction; InstructionsCreator
 * reads them back in that same order, so the two methods must change together.
 */
package com.ixsafen.fenrinex.style.players.moments

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.players.BlazeFirstTimeSlideInstructionStyle
import com.ixsafen.fenrinex.style.players.IPlayerFirstTimeSlideInstructions
import com.ixsafen.fenrinex.utils.BlazeParcelable

@Keep
data class BlazeIxneRenFirstTimeSlideInstructionsStyle(
    var next: BlazeFirstTimeSlideInstructionStyle,
    var previous: BlazeFirstTimeSlideInstructionStyle,
    var pause: BlazeFirstTimeSlideInstructionStyle,
    var play: BlazeFirstTimeSlideInstructionStyle,
    override var customs: List<BlazeFirstTimeSlideInstructionStyle>
) : IPlayerFirstTimeSlideInstructions, BlazeParcelable {
    /**
     * Returns 0 because none of the written values are flagged as special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write the next slide instruction
        next.writeToParcel(dest, flags)
        // Write the previous slide instruction
        previous.writeToParcel(dest, flags)
        // Write the pause slide instruction
        pause.writeToParcel(dest, flags)
        // Write the play slide instruction
        play.writeToParcel(dest, flags)
        // Write list of custom slides
        dest.writeInt(customs.size)
        // Customs follow their count, so two customs give the count 2 and then two instruction
        // blocks; an empty list writes only the 0.
        customs.forEach { it.writeToParcel(dest, flags) }
    }

    class InstructionsCreator : Parcelable.Creator<BlazeIxneRenFirstTimeSlideInstructionsStyle> {
        override fun createFromParcel(parcel: Parcel): BlazeIxneRenFirstTimeSlideInstructionsStyle {
            // Read the next, previous, pause and play instructions in write order
            val next = BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel)
            // Each read takes the next block from the parcel, so swapping any two of these lines
            // would mix up the instructions.
            val previous = BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel)
            val pause = BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel)
            val play = BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel)

            // Read list of custom slides
            val customsSize = parcel.readInt()
            // The list is sized from the count written earlier; a count of 0 gives an empty list
            // and the loop never runs.
            val customs = ArrayList<BlazeFirstTimeSlideInstructionStyle>(customsSize)
            repeat(customsSize) {
                customs.add(BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel))
            }

            // Construct and return the instance using the parsed data.
            return BlazeIxneRenFirstTimeSlideInstructionsStyle(
                next,
                previous,
                pause,
                play,
                customs
            )
        }

        override fun newArray(size: Int): Array<BlazeIxneRenFirstTimeSlideInstructionsStyle?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeIxneRenFirstTimeSlideInstructionsStyle> = InstructionsCreator()
    }
}
