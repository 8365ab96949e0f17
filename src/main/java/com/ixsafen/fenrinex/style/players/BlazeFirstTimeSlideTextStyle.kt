/*
 * Describes one text element of a first-time slide (text, optional font resource, color resource
 * and size) and writes it to and rebuilds it from an Android Parcel, with CREATOR reading fields
 * in the order writeToParcel writes them.
 */
package com.ixsafen.fenrinex.style.players

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixsafen.fenrinex.utils.BlazeParcelable
import parcelutils.CardStyle

@Keep
data class BlazeFirstTimeSlideTextStyle(
    var text: String,
    var fontResId: Int? = null,
    var textColorResId: Int,
    var textSize: Float
) : BlazeParcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // A zero marks a missing font; otherwise a presence flag and the value follow
        fontResId?.let { CardStyle.writeFlaggedInt(dest, it) } ?: dest.writeInt(0)
        dest.writeInt(textColorResId)
        dest.writeFloat(textSize)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeFirstTimeSlideTextStyle> = object : Parcelable.Creator<BlazeFirstTimeSlideTextStyle> {
            override fun createFromParcel(parcel: Parcel): BlazeFirstTimeSlideTextStyle {
                // The text is always written from a non-null String, so a null here throws and
                // means the parcel is out of step.
                val text = parcel.readString()!!
                // A leading zero gives null with no further read; any other value is taken as the
                // flag, and the next int is the font id.
                val fontResId = if (parcel.readInt() == 0) null else parcel.readInt()
                val colorResId = parcel.readInt()
                val textSize = parcel.readFloat()
                return BlazeFirstTimeSlideTextStyle(text, fontResId, colorResId, textSize)
            }

            override fun newArray(size: Int): Array<BlazeFirstTimeSlideTextStyle?> = arrayOfNulls(size)
        }
    }
}
