/*
 * Keeps an animated-thumbnail setting, made of an enabled flag and a horizontal trigger
 * percentage, and moves it through an Android Parcel. The flag is stored as an int and the
 * percentage as a float.
 */
package com.ixsafen.fenrinex.style.widgets

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.BlazeParcelable

@Keep
data class BlazeWidgetItemImageAnimatedThumbnailStyle(
    var isEnabled: Boolean,
    var horizontalAnimationTriggerPercentage: Float,
) : BlazeParcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (isEnabled) 1 else 0)
            writeFloat(horizontalAnimationTriggerPercentage)
        }
    }

    companion object CREATOR : Parcelable.Creator<BlazeWidgetItemImageAnimatedThumbnailStyle> {
        override fun createFromParcel(parcel: Parcel) =
            BlazeWidgetItemImageAnimatedThumbnailStyle(parcel.readInt() != 0, parcel.readFloat())

        override fun newArray(size: Int): Array<BlazeWidgetItemImageAnimatedThumbnailStyle?> = arrayOfNulls(size)
    }
}
