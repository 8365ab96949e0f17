package com.ixsafen.fenrinex.delegates.models

import androidx.annotation.Keep

/** The story that started playing. */
@Keep
data class OnStoryStartParams(val storyId: String)

/** The moment that started playing. */
@Keep
data class OnMomentStartParams(val momentId: String)

/** The video that started playing. */
@Keep
data class OnVideoStartParams(val videoId: String)

/** What happened in a player, as its delegate hears it. */
@Keep
sealed class BlazePlayerEvent {
    @Keep
    data class OnStoryStart(val params: OnStoryStartParams) : BlazePlayerEvent()

    @Keep
    data class OnMomentStart(val params: OnMomentStartParams) : BlazePlayerEvent()

    @Keep
    data class OnVideoStart(val params: OnVideoStartParams) : BlazePlayerEvent()
}
