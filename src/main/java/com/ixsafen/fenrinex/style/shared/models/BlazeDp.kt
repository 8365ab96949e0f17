/*
 * Holds a length in dp and converts it to pixels with the system display density. It goes into a
 * parcel as the single int value, which CREATOR reads back into a new instance.
 */
package com.ixsafen.fenrinex.style.shared.models

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * A length in density-independent pixels, as the styles give it.
 */
@Keep
data class BlazeDp(val value: Int) : BlazeParcelable {
    /** The length in pixels on this device. */
    val px: Int get() = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * Unlike px, this is not rounded: 10 dp at density 2.625 gives 26.25 here, while px adds 0.5
     * and truncates 26.75 to 26.
     */
    fun toPx(): Float = value * Resources.getSystem().displayMetrics.density

    override fun describeContents(): Int = 0

    /**
     * Only the int goes into the parcel, so createFromParcel must read exactly one int back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeDp> = object : Parcelable.Creator<BlazeDp> {
            override fun createFromParcel(parcel: Parcel): BlazeDp = BlazeDp(parcel.readInt())
            override fun newArray(size: Int): Array<BlazeDp?> = arrayOfNulls(size)
        }
    }
}
