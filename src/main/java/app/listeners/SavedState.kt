/*
 * Holds a title, subtitle, tag and start and end times, and writes them to a Parcel so they
 * survive Android state saving.
 */
package app.listeners

import android.os.Parcel
import android.os.Parcelable

class SavedState : Parcelable {
    var startTime = 0L
    var endTime = 0L
    var title: String? = null
    var subtitle: String? = null
    var tag: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Values go out as the three strings first, then the two longs, and a Parcel must be read
        // back in this same order.
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(tag)
        dest.writeLong(startTime)
        dest.writeLong(endTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState> = AccountServiceMessageCompanion(1)
    }
}
