package com.ixsafen.fenrinex.style.players.videos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * The look of the videos player, which a widget or container hands to the player that it opens.
 * The player draws its own default look, so the style holds no setting of its own yet.
 */
@Keep
class BlazeVideosPlayerStyle : BlazeParcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<BlazeVideosPlayerStyle> {
        override fun createFromParcel(source: Parcel): BlazeVideosPlayerStyle = BlazeVideosPlayerStyle()

        override fun newArray(size: Int): Array<BlazeVideosPlayerStyle?> = arrayOfNulls(size)
    }
}
