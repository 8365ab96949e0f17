/*
 * Holds everything a moments player needs to start, and moves it across Android process or
 * component boundaries through a hand-written Parcelable implementation. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so
 * adding, removing or reordering a field means changing both in step. Nullable nested parcelables
 * carry a 0/1 presence flag, enums are written as their names, and booleans are written as ints.
 */
package moments

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.fenrinex.ads.models.ui.BlazeMomentsAdsConfigType
import com.ixsafen.fenrinex.analytics.enums.WidgetType
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle
import playlist.EntryPointModel
import story.model.MomentsArgs

/**
 * The cachingLevel default is read from FenriNex only when an instance is built in code; an
 * instance rebuilt from a parcel keeps the level that was written, even if the global setting has
 * changed since.
 */
data class IxneRenViewArgs(
    val playerStyle: BlazeIxneRenStyle?,
    val entryId: String,
    val broadcasterId: String,
    val analyticsLabelExpressionRepresentation: String?,
    val widgetType: WidgetType?,
    val playerSessionTracker: EntryPointModel,
    val momentsAdsConfigType: BlazeMomentsAdsConfigType,
    val momentId: String? = null,
    val isSingleMoment: Boolean = false,

    /**
     * Caching level configuration for this player instance.
     *
     * Defaults to the global SDK configuration.
     */
    val cachingLevel: BlazeCachingLevel = FenriNex.cachingLevel,

    val isEmbeddedInContainer: Boolean = false,
    val shouldClearRepoAfterSessionEnd: Boolean = false,
    val clientSourceId: String? = null,
) : Parcelable, MomentsArgs {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        // A leading 1 means a style follows and 0 means none; for a null style only the 0 is
        // written, and createFromParcel checks this flag before calling the style's CREATOR.
        if (playerStyle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            playerStyle.writeToParcel(dest, flag)
        }
        dest.writeString(entryId)
        dest.writeString(broadcasterId)
        dest.writeString(analyticsLabelExpressionRepresentation)
        if (widgetType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            widgetType.writeToParcel(dest, flag)
        }
        playerSessionTracker.writeToParcel(dest, flag)
        // Enums are stored by name, so a name missing from BlazeMomentsAdsConfigType or
        // BlazeCachingLevel makes valueOf throw IllegalArgumentException on read.
        dest.writeString(momentsAdsConfigType.name)
        dest.writeString(momentId)
        // Booleans are written as 1 or 0, and any non-zero value reads back as true.
        dest.writeInt(if (isSingleMoment) 1 else 0)
        dest.writeString(cachingLevel.name)
        dest.writeInt(if (isEmbeddedInContainer) 1 else 0)
        dest.writeInt(if (shouldClearRepoAfterSessionEnd) 1 else 0)
        dest.writeString(clientSourceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxneRenViewArgs> = object : Parcelable.Creator<IxneRenViewArgs> {
            override fun createFromParcel(parcel: Parcel): IxneRenViewArgs {
                // Kotlin evaluates these named arguments in the order written, which matches the
                // parcel order; the !! on entryId and broadcasterId holds because writeToParcel
                // always writes both as non-null strings.
                return IxneRenViewArgs(
                    playerStyle = if (parcel.readInt() == 0) null else BlazeIxneRenStyle.CREATOR.createFromParcel(parcel),
                    entryId = parcel.readString()!!,
                    broadcasterId = parcel.readString()!!,
                    analyticsLabelExpressionRepresentation = parcel.readString(),
                    widgetType = if (parcel.readInt() == 0) null else WidgetType.CREATOR.createFromParcel(parcel),
                    playerSessionTracker = EntryPointModel.CREATOR.createFromParcel(parcel),
                    momentsAdsConfigType = BlazeMomentsAdsConfigType.valueOf(parcel.readString()!!),
                    momentId = parcel.readString(),
                    isSingleMoment = parcel.readInt() != 0,
                    cachingLevel = BlazeCachingLevel.valueOf(parcel.readString()!!),
                    isEmbeddedInContainer = parcel.readInt() != 0,
                    shouldClearRepoAfterSessionEnd = parcel.readInt() != 0,
                    clientSourceId = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<IxneRenViewArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
