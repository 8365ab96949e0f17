package com.ixsafen.fenrinex.features.shared.models.ui_shared

import androidx.annotation.Keep

/** What the base layer of a story page, moment or video plays. */
@Keep
enum class BaseLayerType {
    VIDEO,
    IMAGE,
}
