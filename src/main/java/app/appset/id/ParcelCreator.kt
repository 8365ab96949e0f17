package app.appset.id

import android.os.Parcel
import android.os.Parcelable
import app.video.player.IPAddressLimitation
import app.video.player.RegisterRequired
import app.video.player.VideoPassRequired

/**
 * The creator of the video player's parcels; kind picks the type: 6 IPAddressLimitation (its
 * address), 7 RegisterRequired and 8 VideoPassRequired (one int each, read and dropped).
 */
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        6 -> IPAddressLimitation(parcel.readString())
        7 -> {
            parcel.readInt()
            RegisterRequired
        }
        else -> {
            parcel.readInt()
            VideoPassRequired
        }
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        val array: Array<*> = when (kind) {
            6 -> arrayOfNulls<IPAddressLimitation>(size)
            7 -> arrayOfNulls<RegisterRequired>(size)
            else -> arrayOfNulls<VideoPassRequired>(size)
        }
        return array as Array<T?>
    }
}
