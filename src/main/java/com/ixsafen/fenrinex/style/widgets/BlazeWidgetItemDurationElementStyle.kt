/*
 * Holds the style of a widget item's duration element and moves it through an Android Parcel.
 * Position, margins, padding and the four state styles each write themselves with their own
 * writeToParcel and are rebuilt by their own CREATOR. The nullable icon is preceded by an int
 * presence flag. Reading is purely positional, so every field must be written and read in the same
 * order.
 */
package com.ixsafen.fenrinex.style.widgets

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.shared.models.BlazeInsets
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectPositioning
import com.ixsafen.fenrinex.utils.BlazeParcelable

@Keep
data class BlazeWidgetItemDurationElementStyle(
    var isVisible: Boolean,
    var position: BlazeObjectPositioning,
    var margins: BlazeInsets,
    var padding: BlazeInsets,
    var icon: BlazeWidgetItemDurationElementIconStyle?,
    var liveUnreadState: BlazeWidgetItemDurationElementStateStyle,
    var liveReadState: BlazeWidgetItemDurationElementStateStyle,
    var unreadState: BlazeWidgetItemDurationElementStateStyle,
    var readState: BlazeWidgetItemDurationElementStateStyle,
) : BlazeParcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Booleans are stored as an int, 1 or 0. On reading, any nonzero value gives true.
            writeInt(if (isVisible) 1 else 0)
            position.writeToParcel(this, flags)
            margins.writeToParcel(this, flags)
            padding.writeToParcel(this, flags)
            // Writes 1 followed by the icon's fields, or only 0 when there is no icon. The reader
            // checks this flag before it tries to read any icon data.
            icon?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // The four states are written as live unread, live read, unread, read. The CREATOR
            // passes them to the constructor in the same order, so changing the order on only one
            // side would silently swap the states.
            liveUnreadState.writeToParcel(this, flags)
            liveReadState.writeToParcel(this, flags)
            unreadState.writeToParcel(this, flags)
            readState.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BlazeWidgetItemDurationElementStyle> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them and passes them to the
         * constructor by position.
         */
        override fun createFromParcel(parcel: Parcel) =
            BlazeWidgetItemDurationElementStyle(
                parcel.readInt() != 0,
                BlazeObjectPositioning.CREATOR.createFromParcel(parcel),
                BlazeInsets.CREATOR.createFromParcel(parcel),
                BlazeInsets.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) BlazeWidgetItemDurationElementIconStyle.CREATOR.createFromParcel(
                    parcel,
                ) else null,
                BlazeWidgetItemDurationElementStateStyle.CREATOR.createFromParcel(parcel),
                BlazeWidgetItemDurationElementStateStyle.CREATOR.createFromParcel(parcel),
                BlazeWidgetItemDurationElementStateStyle.CREATOR.createFromParcel(parcel),
                BlazeWidgetItemDurationElementStateStyle.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<BlazeWidgetItemDurationElementStyle?> = arrayOfNulls(size)
    }

    @Keep
    data class BlazeWidgetItemDurationElementIconStyle(
        var iconResId: Int,
        var iconPositioning: BlazeIconPositioning,
        var iconTint: Int?,
    ) : BlazeParcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(iconResId)
                // The enum is stored by its name. On reading, valueOf throws if the stored name no
                // longer matches a constant, so renaming START would break parcels already
                // written.
                writeString(iconPositioning.name)
                // Presence marker followed by the value, matching createFromParcel
                iconTint?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)
            }
        }

        @Keep
        enum class BlazeIconPositioning { START }

        companion object CREATOR : Parcelable.Creator<BlazeWidgetItemDurationElementIconStyle> {
            /**
             * Reads the resource id, then the positioning name, then the tint flag. The tint value
             * is read only when the flag is nonzero, so a flag of 1 and a value of 5 give a tint
             * of 5.
             */
            override fun createFromParcel(parcel: Parcel) =
                BlazeWidgetItemDurationElementIconStyle(
                    parcel.readInt(),
                    BlazeIconPositioning.valueOf(parcel.readString()!!),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                )

            override fun newArray(size: Int) = arrayOfNulls<BlazeWidgetItemDurationElementIconStyle>(size)
        }
    }
}
