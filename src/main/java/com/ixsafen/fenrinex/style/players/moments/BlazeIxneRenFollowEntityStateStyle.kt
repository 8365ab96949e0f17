package com.ixsafen.fenrinex.style.players.moments

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixsafen.fenrinex.utils.BlazeParcelable

@Keep
public data class BlazeIxneRenFollowEntityStateStyle
constructor(
    public var avatar: BlazeIxneRenFollowEntityAvatarStyle,
    public var chip: BlazeIxneRenFollowEntityChipStyle,
) : BlazeParcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Override [writeToParcel] to define custom serialization logic.
     * This method should write all necessary properties to the parcel
     * in a manner that can be read back by the [CREATOR].
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            // Write order must match the read order in createFromParcel, avatar then chip, because
            // both share one parcel and swapping either side misreads both fields.
            avatar.writeToParcel(dest, flags)
            chip.writeToParcel(dest, flags)
        }
    }

    /**
     * Companion object holding the [CREATOR] required by any [Parcelable] implementation.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeIxneRenFollowEntityStateStyle> = StyleCreator()
    }

    /**
     * Custom Style creator class that implements the [Parcelable.Creator] interface.
     * Creates [BlazeIxneRenFollowEntityStateStyle] instances from a [Parcel] and arrays of [BlazeIxneRenFollowEntityStateStyle].
     */
    class StyleCreator : Parcelable.Creator<BlazeIxneRenFollowEntityStateStyle> {
        /**
         * Each nested CREATOR has to consume exactly what its writeToParcel wrote, so the parcel
         * is left at the start of the next field.
         */
        override fun createFromParcel(parcel: Parcel): BlazeIxneRenFollowEntityStateStyle {
            return BlazeIxneRenFollowEntityStateStyle(
                avatar = BlazeIxneRenFollowEntityAvatarStyle.CREATOR.createFromParcel(parcel),
                chip = BlazeIxneRenFollowEntityChipStyle.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<BlazeIxneRenFollowEntityStateStyle?> {
            // Entries start as null and are filled in by the caller.
            return arrayOfNulls(size)
        }
    }
}
