/*
 * Holds an optional IP address as a VideoPlayerParcel that Android's Parcel mechanism can
 * serialize.
 */
package app.video.player

import android.os.Parcel
import android.os.Parcelable
import app.appset.id.ParcelCreator

public data class IPAddressLimitation(
    val ipAddress: String?,
) : VideoPlayerParcel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is the only field written, and a null address is allowed.
        dest.writeString(ipAddress)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IPAddressLimitation> = ParcelCreator(6)
    }
}
