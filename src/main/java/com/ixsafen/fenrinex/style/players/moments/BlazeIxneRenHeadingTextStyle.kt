/*
 * Holds the font, size, color, content source and visibility of a player heading, and moves them
 * through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * HeadingTextStyleCreator reads them back in that same order, so the two must change together.
 */
package com.ixsafen.fenrinex.style.players.moments

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.players.IPlayerItemTextStyle
import com.ixsafen.fenrinex.utils.BlazeParcelable

@Keep
data class BlazeIxneRenHeadingTextStyle(
    override var fontResId: Int?,
    override var textSize: Float,
    override var textColor: Int,
    var contentSource: BlazeContentSource,
    var isVisible: Boolean,
) : IPlayerItemTextStyle, BlazeParcelable {
    @Keep
    enum class BlazeContentSource {
        TITLE,
        SUBTITLE,
        ;
    }

    class HeadingTextStyleCreator : Parcelable.Creator<BlazeIxneRenHeadingTextStyle?> {
        override fun createFromParcel(source: Parcel): BlazeIxneRenHeadingTextStyle {
            return BlazeIxneRenHeadingTextStyle(
                // A leading 0 marks a missing font resource; otherwise the value follows
                fontResId = if(source.readInt() == 0) null else source.readInt(),
                textSize = source.readFloat(),
                textColor = source.readInt(),
                contentSource = BlazeContentSource.valueOf(source.readString()!!),
                isVisible = source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<BlazeIxneRenHeadingTextStyle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.apply {
            // For example, fontResId 42 writes 1 then 42, while null writes only 0, so the reader
            // takes one int.
            fontResId?.also {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeFloat(textSize)
            writeInt(textColor)
            writeString(contentSource.name)
            writeInt(if (isVisible) 1 else 0)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup needs.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR =
            HeadingTextStyleCreator() as Parcelable.Creator<BlazeIxneRenHeadingTextStyle>
    }
}
