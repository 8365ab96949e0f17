/*
 * A stateless, parcelable VideoPlayerParcel singleton, parcelled the same way as RegisterRequired.
 */
package app.video.player

import android.os.Parcel
import android.os.Parcelable
import app.appset.id.ParcelCreator

public data object VideoPassRequired : VideoPlayerParcel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a constant 1, since this singleton has no fields to serialize.
        dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<VideoPassRequired> = ParcelCreator(8)
}
