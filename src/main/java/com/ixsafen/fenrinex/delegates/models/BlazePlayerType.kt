package com.ixsafen.fenrinex.delegates.models

import androidx.annotation.Keep

/** The player that a delegate callback is about. */
@Keep
enum class BlazePlayerType {
    STORIES,
    MOMENTS,
    VIDEOS,
}
