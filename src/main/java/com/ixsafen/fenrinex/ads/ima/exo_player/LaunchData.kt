/*
 * Carries the presenter's launch data across an Intent with hand-written Parcelable code:
 * writeToParcel and CREATOR must touch the same fields in the same order, since a Parcel holds no
 * field names. Nullable objects go behind an int flag, enums travel by name and string maps
 * through the Parcel's map support.
 */
package com.ixsafen.fenrinex.ads.ima.exo_player

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdInfoModel
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdProvider
import com.ixsafen.fenrinex.ads.models.ui.BlazeContentExtraInfo
import com.ixsafen.fenrinex.analytics.enums.ContentType
import com.ixsafen.fenrinex.analytics.enums.WidgetType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType

/** What the IMA ad presenter shows: the ad, and the widget and content that it plays in (for its analytics). */
data class LaunchData(
    val adInfo: BlazeAdInfoModel?,
    val widgetId: String?,
    val widgetName: String?,
    val playerType: BlazePlayerType?,
    val widgetType: WidgetType?,
    val contentId: String?,
    val contentTitle: String?,
    val adId: String?,
    val adTitle: String?,
    val campaignId: String?,
    val advertiserName: String?,
    val contentType: ContentType?,
    val contentExtraInfo: BlazeContentExtraInfo?,
    val contentSessionId: String?,
) : Parcelable {
    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 means no ad and its four fields are skipped; 1 means they follow. Example: a null ad
        // writes 0, the reader's readInt() sees 0 and goes straight on to widgetId.
        dest.writeInt(if (adInfo == null) 0 else 1)
        adInfo?.let { ad ->
            dest.writeString(ad.type)
            dest.writeString(ad.tag)
            dest.writeMap(ad.context)
            // Enums go by name; the reader's valueOf throws IllegalArgumentException on a name it
            // lacks, and a null name stays null.
            dest.writeString(ad.adProvider?.name)
        }
        dest.writeString(widgetId)
        dest.writeString(widgetName)
        dest.writeString(playerType?.name)
        dest.writeString(widgetType?.name)
        dest.writeString(contentId)
        dest.writeString(contentTitle)
        dest.writeString(adId)
        dest.writeString(adTitle)
        dest.writeString(campaignId)
        dest.writeString(advertiserName)
        dest.writeString(contentType?.name)
        // Same 0/1 flag, then only the two constructor maps; a null map reads back as null.
        dest.writeInt(if (contentExtraInfo == null) 0 else 1)
        contentExtraInfo?.let {
            dest.writeMap(it.extraInfoForAnalytics)
            dest.writeMap(it.storyPageExtraInfoForAnalytics)
        }
        dest.writeString(contentSessionId)
    }

    companion object {
        /**
         * readHashMap is deprecated from API 33; the cast is unchecked and holds because
         * writeToParcel writes only Map<String, String> values with writeMap.
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        private fun Parcel.readStrings(): Map<String, String>? =
            readHashMap(LaunchData::class.java.classLoader) as Map<String, String>?

        @JvmField
        val CREATOR: Parcelable.Creator<LaunchData> = object : Parcelable.Creator<LaunchData> {
            // Named arguments are evaluated in the order written, which mirrors writeToParcel;
            // reordering them misreads every later field. context falls back to an empty map when
            // none was read.
            override fun createFromParcel(parcel: Parcel): LaunchData = LaunchData(
                adInfo = if (parcel.readInt() == 0) null else BlazeAdInfoModel(
                    type = parcel.readString(),
                    tag = parcel.readString(),
                    context = parcel.readStrings().orEmpty(),
                    adProvider = parcel.readString()?.let { BlazeAdProvider.valueOf(it) },
                ),
                widgetId = parcel.readString(),
                widgetName = parcel.readString(),
                playerType = parcel.readString()?.let { BlazePlayerType.valueOf(it) },
                widgetType = parcel.readString()?.let { WidgetType.valueOf(it) },
                contentId = parcel.readString(),
                contentTitle = parcel.readString(),
                adId = parcel.readString(),
                adTitle = parcel.readString(),
                campaignId = parcel.readString(),
                advertiserName = parcel.readString(),
                contentType = parcel.readString()?.let { ContentType.valueOf(it) },
                contentExtraInfo = if (parcel.readInt() == 0) null else BlazeContentExtraInfo(parcel.readStrings(), parcel.readStrings()),
                contentSessionId = parcel.readString(),
            )

            override fun newArray(size: Int): Array<LaunchData?> = arrayOfNulls(size)
        }
    }
}
