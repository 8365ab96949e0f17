/*
 * Describes a call-to-action with its handling type, text, link, colors and optional card style,
 * and converts it to and from an Android Parcel. Each nullable field is written as a 0/1 presence
 * flag, followed by its value when the flag is 1. The creator must read fields in exactly the
 * order writeToParcel writes them.
 */
package story.model

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.fenrinex.features.shared.models.ui_shared.BlazeLinkActionHandleType

data class CtaModel(
    val type: BlazeLinkActionHandleType?,
    val text: String,
    val url: String,
    val backgroundColor: String,
    val textColor: String,
    val enhancements: CardStyle?,
) : Parcelable {
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (type == null) writeInt(0)
            else {
                writeInt(1)
                // The enum is stored by name and restored with valueOf.
                writeString(type.name)
            }
            writeString(text)
            writeString(url)
            writeString(backgroundColor)
            writeString(textColor)
            if (enhancements == null) writeInt(0)
            else {
                writeInt(1)
                // The style is written inline in the same parcel after its flag, so CardStyle's
                // creator must read it at this point.
                enhancements.writeToParcel(this, flags)
            }
        }
    }
    class CtaModelCreator : Parcelable.Creator<CtaModel> {
        override fun createFromParcel(parcel: Parcel): CtaModel =
            CtaModel(
                if (parcel.readInt() == 0) null
                else BlazeLinkActionHandleType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null
                else CardStyle.CREATOR.createFromParcel(parcel)
            )
        override fun newArray(size: Int): Array<CtaModel?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CtaModel> = CtaModelCreator()
    }
}
