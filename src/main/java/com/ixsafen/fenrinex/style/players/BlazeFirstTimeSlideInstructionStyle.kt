/*
 * Holds the header and description text styles, an icon drawable resource id and a visibility flag
 * for a first-time slide instruction, and carries them through an Android Parcel. writeToParcel
 * hands each nested text style to its own writer before writing the icon id and the flag. CREATOR
 * reads them back in that same order through the text style's CREATOR. The companion also builds
 * default header and description text styles with empty text, no font, a color resource and a
 * fixed size.
 */
package com.ixsafen.fenrinex.style.players

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixsafen.fenrinex.utils.BlazeParcelable
import com.fennovex.officialmotogp.R

@Keep
data class BlazeFirstTimeSlideInstructionStyle(
    var headerText: BlazeFirstTimeSlideTextStyle,
    var descriptionText: BlazeFirstTimeSlideTextStyle,
    var iconDrawableResId: Int,
    var isVisible: Boolean
) : BlazeParcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order is a contract with createFromParcel: moving or adding a field on one side only
     * would shift every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        headerText.writeToParcel(dest, flags)
        descriptionText.writeToParcel(dest, flags)
        dest.writeInt(iconDrawableResId)
        // The Boolean goes out as the int 1 or 0, and the reader takes any nonzero value as true.
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        private const val HEADER_TEXT_SIZE = 22f
        private const val DESCRIPTION_TEXT_SIZE = 16f
        private const val IS_VISIBLE = true

        /**
         * Creates the standard header style for the first slide.
         */
        fun createHeaderStyle(): BlazeFirstTimeSlideTextStyle {
            return BlazeFirstTimeSlideTextStyle("", null, 0, HEADER_TEXT_SIZE).apply {
                textColorResId = R.color.blaze_first_time_slide_header_color
                textSize = HEADER_TEXT_SIZE
            }
        }

        /**
         * Creates the standard description style for the first slide.
         */
        fun createDescriptionStyle(): BlazeFirstTimeSlideTextStyle {
            // The apply block overwrites the constructor size, so the returned style ends with a
            // textSize of 16.
            return BlazeFirstTimeSlideTextStyle("", null, 0, HEADER_TEXT_SIZE).apply {
                textColorResId = R.color.blaze_first_time_slide_description_color
                textSize = DESCRIPTION_TEXT_SIZE
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BlazeFirstTimeSlideInstructionStyle> = object : Parcelable.Creator<BlazeFirstTimeSlideInstructionStyle> {
            override fun createFromParcel(parcel: Parcel): BlazeFirstTimeSlideInstructionStyle {
                val headerText = BlazeFirstTimeSlideTextStyle.CREATOR.createFromParcel(parcel)
                val descriptionText = BlazeFirstTimeSlideTextStyle.CREATOR.createFromParcel(parcel)
                val iconDrawableResId = parcel.readInt()
                val isVisible = parcel.readInt() != 0
                return BlazeFirstTimeSlideInstructionStyle(headerText, descriptionText, iconDrawableResId, isVisible)
            }

            override fun newArray(size: Int): Array<BlazeFirstTimeSlideInstructionStyle?> = arrayOfNulls(size)
        }
    }
}
