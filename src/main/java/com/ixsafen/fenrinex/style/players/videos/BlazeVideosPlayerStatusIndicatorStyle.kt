package com.ixsafen.fenrinex.style.players.videos

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.shared.models.BlazeInsets
import com.ixsafen.fenrinex.utils.BlazeParcelable

/**
 * Class holding the style properties for the Status Indicator of a video player in the Blaze SDK.
 *
 * This data class encapsulates all the style configurations that can be applied to the Status Indicator of a video player,
 * including its visibility, padding, and styles for various stream states.
 *
 * @property isVisible Indicates whether the Status Indicator is visible.
 * @property padding The padding for the Status Indicator.
 * @property streamStates The style configurations for the different stream states in the Status Indicator.
 */
@Keep
public data class BlazeVideosPlayerStatusIndicatorStyle(
    var isVisible: Boolean,
    var padding: BlazeInsets,
    var streamStates: BlazeVideosPlayerStatusIndicatorStreamStatesStyle
) : BlazeParcelable {

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshaled representation.
     */
    override fun describeContents(): Int = 0

    /**
     * Flattens this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Visibility is stored as an int, 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        dest.writeInt(if (isVisible) 1 else 0)
        // Write order must match createFromParcel: visibility, then padding, then stream states.
        // The nested styles are written inline, with no class name before them, so the reader
        // calls their CREATOR directly. Reordering these lines would shift every later value.
        padding.writeToParcel(dest, flags)
        streamStates.writeToParcel(dest, flags)
    }

    /**
     * Parcelable creator for the [BlazeVideosPlayerStatusIndicatorStyle] class.
     */
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BlazeVideosPlayerStatusIndicatorStyle> =
            object : Parcelable.Creator<BlazeVideosPlayerStatusIndicatorStyle> {

                /**
                 * Creates a new instance of [BlazeVideosPlayerStatusIndicatorStyle] from a Parcel.
                 */
                override fun createFromParcel(source: Parcel): BlazeVideosPlayerStatusIndicatorStyle =
                    BlazeVideosPlayerStatusIndicatorStyle(
                        isVisible = source.readInt() != 0,
                        padding = BlazeInsets.CREATOR.createFromParcel(source),
                        streamStates = BlazeVideosPlayerStatusIndicatorStreamStatesStyle.CREATOR.createFromParcel(
                            source
                        )
                    )

                /**
                 * Creates a new array of [BlazeVideosPlayerStatusIndicatorStyle].
                 */
                override fun newArray(size: Int): Array<BlazeVideosPlayerStatusIndicatorStyle?> =
                    arrayOfNulls(size)
            }
    }
}
