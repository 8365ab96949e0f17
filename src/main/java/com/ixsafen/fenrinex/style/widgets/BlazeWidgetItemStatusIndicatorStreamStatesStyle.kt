/*
 * Holds the status-indicator styles for upcoming, live and ended streams and flattens them into an
 * Android Parcel by nesting each state's own parcel format. The parcel has no field tags, so
 * writeToParcel and createFromParcel must handle the three states in the same order.
 */
package com.ixsafen.fenrinex.style.widgets

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.fenrinex.utils.BlazeParcelable

@Keep
data class BlazeWidgetItemStatusIndicatorStreamStatesStyle(
    var upcomingStreamState: BlazeWidgetItemStatusIndicatorStateStyle,
    var liveStreamState: BlazeWidgetItemStatusIndicatorStateStyle,
    var endedStreamState: BlazeWidgetItemStatusIndicatorStateStyle
) : BlazeParcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes upcoming, then live, then ended. Reordering these lines without also changing
     * createFromParcel would load each state into the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        upcomingStreamState.writeToParcel(dest, flags)
        liveStreamState.writeToParcel(dest, flags)
        endedStreamState.writeToParcel(dest, flags)
    }

    class StreamStatesStyleCreator :
        Parcelable.Creator<BlazeWidgetItemStatusIndicatorStreamStatesStyle> {
        override fun createFromParcel(`in`: Parcel): BlazeWidgetItemStatusIndicatorStreamStatesStyle {
            // Reads the three nested states back in the order writeToParcel wrote them.
            return BlazeWidgetItemStatusIndicatorStreamStatesStyle(
                upcomingStreamState = BlazeWidgetItemStatusIndicatorStateStyle.CREATOR.createFromParcel(
                    `in`
                ),
                liveStreamState = BlazeWidgetItemStatusIndicatorStateStyle.CREATOR.createFromParcel(
                    `in`
                ),
                endedStreamState = BlazeWidgetItemStatusIndicatorStateStyle.CREATOR.createFromParcel(
                    `in`
                )
            )
        }

        override fun newArray(size: Int): Array<BlazeWidgetItemStatusIndicatorStreamStatesStyle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeWidgetItemStatusIndicatorStreamStatesStyle> =
            StreamStatesStyleCreator()
    }
}
