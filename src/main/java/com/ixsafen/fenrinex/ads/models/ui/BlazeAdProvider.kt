package com.ixsafen.fenrinex.ads.models.ui

import androidx.annotation.Keep

/** Who serves an IMA ad besides Google's own ad server. */
@Keep
enum class BlazeAdProvider {
    ANIVIEW,
}
