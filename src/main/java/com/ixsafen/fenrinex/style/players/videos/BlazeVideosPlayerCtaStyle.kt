/*
 * Holds the styling of a video player's call-to-action (corner radius, text size, optional font,
 * optional width, height, optional icon and a visibility rule) and moves it through an Android
 * Parcel. writeToParcel writes the fields in a fixed order, putting an int presence flag before
 * each nullable one, and the creator reads them back in exactly that order, so the two must always
 * change together. Visibility is written as a nested Parcelable, and each subtype shown here
 * carries its own CREATOR.
 */
package com.ixsafen.fenrinex.style.players.videos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerCtaIconStyle
import com.ixsafen.fenrinex.style.shared.models.BlazeDp
import com.ixsafen.fenrinex.utils.BlazeParcelable

@Keep
data class BlazeVideosPlayerCtaStyle(

    /**
     * Specifies the corner radius of the video player's CTA.
     */
    var cornerRadius: BlazeDp,

    /**
     * Specifies the size of the text used in the CTA of the video player.
     */
    var textSize: Float,

    /**
     * Specifies the font resource ID used in the CTA of the video player.
     */
    var fontResId: Int?,

    /**
     * The width of the CTA in [BlazeDp].
     */
    var width: BlazeDp?,

    /**
     * The height of the CTA in [BlazeDp]
     */
    var height: BlazeDp,

    /**
     * Icon in the CTA.
     */
    var icon: BlazeStoryPlayerCtaIconStyle?,

    /**
     * BlazeCTAVisibility, can either be always visible, or a custom timing.
     */
    var visibility: BlazeCTAVisibility,

) : BlazeParcelable {
    /**
     * State of the CTA after overlay closes
     */
    @Keep
    sealed class BlazeCTAVisibility : Parcelable {

        /**
         * Always visible
         */
        @Keep
        data object AlwaysVisible : BlazeCTAVisibility() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes one int, which createFromParcel reads and discards so the parcel position
                // stays in step before the singleton is returned.
                dest.writeInt(1)
            }

            class AlwaysVisibleCreator : Parcelable.Creator<AlwaysVisible> {
                override fun createFromParcel(parcel: Parcel): AlwaysVisible {
                    parcel.readInt()
                    return AlwaysVisible
                }

                override fun newArray(size: Int): Array<AlwaysVisible?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AlwaysVisible> = AlwaysVisibleCreator()
        }

        /**
         * Visible after some determined custom timing
         */
        @Keep
        data class VisibleAfterOverlayHidden(
            val seconds: Double,
        ) : BlazeCTAVisibility(), Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Only the delay in seconds is stored; the creator reads exactly one double back
                // to rebuild the instance.
                dest.writeDouble(seconds)
            }

            class VisibleAfterOverlayHiddenCreator : Parcelable.Creator<VisibleAfterOverlayHidden> {
                override fun createFromParcel(parcel: Parcel): VisibleAfterOverlayHidden {
                    return VisibleAfterOverlayHidden((parcel.readDouble()))
                }

                override fun newArray(size: Int): Array<VisibleAfterOverlayHidden?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<VisibleAfterOverlayHidden> =
                    VisibleAfterOverlayHiddenCreator()
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        cornerRadius.writeToParcel(dest, flags)
        dest.writeFloat(textSize)
        // Each nullable field is written as the int 1 followed by its value, or as the int 0
        // alone; for example, a null fontResId writes just 0.
        val fontResId = this.fontResId
        if (fontResId != null) {
            // Presence marker followed by the value
            dest.writeInt(1)
            dest.writeInt(fontResId)
        } else {
            dest.writeInt(0)
        }
        val width = this.width
        if (width != null) {
            dest.writeInt(1)
            width.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        height.writeToParcel(dest, flags)

        val icon = this.icon
        if (icon != null) {
            dest.writeInt(1)
            icon.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // writeParcelable records the concrete visibility subtype before its data, so reading it
        // back needs a class loader to find that subtype's CREATOR.
        dest.writeParcelable(visibility, flags)
    }

    class BlazeVideosPlayerCtaStyleCreator : Parcelable.Creator<BlazeVideosPlayerCtaStyle> {
        /**
         * Named arguments are evaluated in the order they are written, so the reads below run top
         * to bottom and must match the write order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): BlazeVideosPlayerCtaStyle {
            return BlazeVideosPlayerCtaStyle(
                cornerRadius = BlazeDp.CREATOR.createFromParcel(parcel),
                textSize = parcel.readFloat(),
                fontResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                width = if (parcel.readInt() == 0) null else BlazeDp.CREATOR.createFromParcel(parcel),
                height = BlazeDp.CREATOR.createFromParcel(parcel),
                icon = if (parcel.readInt() != 0) BlazeStoryPlayerCtaIconStyle.CREATOR.createFromParcel(parcel) else null,
                visibility = parcel.readParcelable<BlazeCTAVisibility>(BlazeVideosPlayerCtaStyle::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<BlazeVideosPlayerCtaStyle?> {
            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeVideosPlayerCtaStyle> =
            BlazeVideosPlayerCtaStyleCreator()
    }
}
