/*
 * Holds the story player's first-time slide instruction styles, four fixed ones plus a list of
 * custom ones, and carries them through an Android Parcel. writeToParcel writes forward, backward,
 * pause and transition in that order, then the custom count and each custom style. CREATOR reads
 * the same sequence back, so both sides must change together.
 */
package com.ixsafen.fenrinex.style.players.stories

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.players.BlazeFirstTimeSlideInstructionStyle
import com.ixsafen.fenrinex.style.players.IPlayerFirstTimeSlideInstructions
import com.ixsafen.fenrinex.utils.BlazeParcelable

@Keep
data class BlazeStoryPlayerFirstTimeSlideInstructionsStyle(
    var forward: BlazeFirstTimeSlideInstructionStyle,
    var backward: BlazeFirstTimeSlideInstructionStyle,
    var pause: BlazeFirstTimeSlideInstructionStyle,
    var transition: BlazeFirstTimeSlideInstructionStyle,
    override var customs: List<BlazeFirstTimeSlideInstructionStyle>,
) : IPlayerFirstTimeSlideInstructions, BlazeParcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<BlazeStoryPlayerFirstTimeSlideInstructionsStyle> {
                // Reads the four fixed styles positionally in constructor order; swapping any two
                // calls would silently mix up the styles rather than fail.
                override fun createFromParcel(parcel: Parcel) =
                    BlazeStoryPlayerFirstTimeSlideInstructionsStyle(
                        BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel),
                        BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel),
                        BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel),
                        BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel),
                        List(parcel.readInt()) {
                            // Runs once per index of the count read just before it, so a count of
                            // zero yields an empty list.
                            BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel)
                        },
                    )

                override fun newArray(size: Int) = arrayOfNulls<BlazeStoryPlayerFirstTimeSlideInstructionsStyle?>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        forward.writeToParcel(dest, flags)
        backward.writeToParcel(dest, flags)
        pause.writeToParcel(dest, flags)
        transition.writeToParcel(dest, flags)

        // The size goes first so the reader knows how many custom styles follow.
        dest.writeInt(customs.size)
        customs.forEach { it.writeToParcel(dest, flags) }
    }
}
