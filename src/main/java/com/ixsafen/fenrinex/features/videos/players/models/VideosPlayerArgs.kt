/*
 * Carries a videos player's settings from whoever opens it into the player activity and on to its
 * view. PlayerSourceConfig picks full screen or in-container, fullScreen builds the arguments for
 * a widget tap, and VideosPlayerConfig repeats the same fields for the view. VideosPlayerArgs
 * crosses the intent as a Parcelable: enums go as their names, booleans as 1 or 0, and the map as
 * its size followed by its pairs.
 */
package com.ixsafen.fenrinex.features.videos.players.models

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.fenrinex.analytics.enums.WidgetType
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel

/** Where a videos player shows: full screen in its own activity, or inside the app's container. */
enum class PlayerSourceConfig {
    FULL_SCREEN,
    IN_CONTAINER,
}

/**
 * What the videos player activity plays, as its intent carries it: the list of the entry point
 * [entryId] (the widget or container that loaded the videos), starting at the video [storyId].
 */
data class VideosPlayerArgs(
    val playerSourceConfig: PlayerSourceConfig,
    val entryId: String,
    val slugId: String?,
    val moduleId: String?,
    val widgetType: WidgetType?,
    val entryPoint: String?,
    val adsConfigType: String?,
    val adsTargetParams: Map<String, String>,
    val adsMultipleVideoPlayback: Boolean,
    val prefetchCachingLevel: BlazeCachingLevel,
    val forceNextStory: Boolean,
    val mutedByDefault: Boolean,
    val disableDeepLinks: Boolean,
    val storyId: String?,
) : Parcelable {
    /**
     * 0, as the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the contract with createFromParcel below: a field added, removed or
     * moved must change in both, or every later read gets the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written by name, so reading back uses valueOf, which throws IllegalArgumentException for
        // a name the enum no longer has.
        dest.writeString(playerSourceConfig.name)
        dest.writeString(entryId)
        dest.writeString(slugId)
        dest.writeString(moduleId)
        // A null widget type goes as a null string and reads back as null.
        dest.writeString(widgetType?.name)
        dest.writeString(entryPoint)
        dest.writeString(adsConfigType)
        // Size first, then that many key and value strings; two params write 2, k1, v1, k2, v2.
        dest.writeInt(adsTargetParams.size)
        adsTargetParams.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
        // Reading back treats only 1 as true.
        dest.writeInt(if (adsMultipleVideoPlayback) 1 else 0)
        dest.writeString(prefetchCachingLevel.name)
        dest.writeInt(if (forceNextStory) 1 else 0)
        dest.writeInt(if (mutedByDefault) 1 else 0)
        dest.writeInt(if (disableDeepLinks) 1 else 0)
        dest.writeString(storyId)
    }

    /**
     * fullScreen leaves the slug, module and every ads setting empty, and sets entryPoint to the
     * entry id itself.
     */
    companion object {
        /** The full-screen player of the videos cached under [entryId], from [videoId] on. */
        fun fullScreen(entryId: String, widgetType: WidgetType?, cachingLevel: BlazeCachingLevel, videoId: String?) = VideosPlayerArgs(
            playerSourceConfig = PlayerSourceConfig.FULL_SCREEN,
            entryId = entryId,
            slugId = null,
            moduleId = null,
            widgetType = widgetType,
            entryPoint = entryId,
            adsConfigType = null,
            adsTargetParams = emptyMap(),
            adsMultipleVideoPlayback = false,
            prefetchCachingLevel = cachingLevel,
            forceNextStory = false,
            mutedByDefault = false,
            disableDeepLinks = false,
            storyId = videoId,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<VideosPlayerArgs> = object : Parcelable.Creator<VideosPlayerArgs> {
            // The !! reads are for the fields writeToParcel gets non-null: the source config,
            // entryId, the caching level and the map's entries. The map's size is read first, as
            // the range's end, before its pairs.
            override fun createFromParcel(parcel: Parcel): VideosPlayerArgs = VideosPlayerArgs(
                playerSourceConfig = PlayerSourceConfig.valueOf(parcel.readString()!!),
                entryId = parcel.readString()!!,
                slugId = parcel.readString(),
                moduleId = parcel.readString(),
                widgetType = parcel.readString()?.let { WidgetType.valueOf(it) },
                entryPoint = parcel.readString(),
                adsConfigType = parcel.readString(),
                adsTargetParams = (0 until parcel.readInt()).associate { parcel.readString()!! to parcel.readString()!! },
                adsMultipleVideoPlayback = parcel.readInt() == 1,
                prefetchCachingLevel = BlazeCachingLevel.valueOf(parcel.readString()!!),
                forceNextStory = parcel.readInt() == 1,
                mutedByDefault = parcel.readInt() == 1,
                disableDeepLinks = parcel.readInt() == 1,
                storyId = parcel.readString(),
            )

            override fun newArray(size: Int): Array<VideosPlayerArgs?> = arrayOfNulls(size)
        }
    }
}

/** The videos player view's settings: the activity's [VideosPlayerArgs], field for field. */
data class VideosPlayerConfig(
    val playerSourceConfig: PlayerSourceConfig,
    val entryId: String,
    val slugId: String?,
    val moduleId: String?,
    val widgetType: WidgetType?,
    val entryPoint: String?,
    val adsConfigType: String?,
    val adsTargetParams: Map<String, String>,
    val adsMultipleVideoPlayback: Boolean,
    val prefetchCachingLevel: BlazeCachingLevel,
    val forceNextStory: Boolean,
    val mutedByDefault: Boolean,
    val disableDeepLinks: Boolean,
    val storyId: String?,
)
