package story.model

import android.os.Parcel
import android.os.Parcelable

/** How a call-to-action card is drawn: its enhancement and whether the card blurs what is under it. */
data class CardStyle(val enhancement: Enhancement?, val enableBlur: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(enhancement?.name)
        dest.writeInt(if (enableBlur) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardStyle> = object : Parcelable.Creator<CardStyle> {
            override fun createFromParcel(parcel: Parcel): CardStyle =
                CardStyle(parcel.readString()?.let { Enhancement.valueOf(it) }, parcel.readInt() == 1)

            override fun newArray(size: Int): Array<CardStyle?> = arrayOfNulls(size)
        }
    }
}

/** The enhancement of a call-to-action card. */
enum class Enhancement {
    GROWING,
}
