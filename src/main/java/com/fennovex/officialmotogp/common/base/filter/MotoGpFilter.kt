package com.fennovex.officialmotogp.common.base.filter

import app.placeholder.Placeholder
import app.placeholder.TextValueSerializer
import kotlinx.serialization.Serializable

/**
 * Filter item with its labels, optional icon and kind, and enabled state.
 */
@Serializable
data class MotoGpFilter(
    /** Identifier of this filter option */
    val id: String,
    /** Display label */
    @Serializable(with = TextValueSerializer::class)
    val name: Placeholder,
    /** Label for the collapsed state; defaults to [name] */
    @Serializable(with = TextValueSerializer::class)
    val collapsedName: Placeholder = name,
    /** Optional icon URL */
    val iconUrl: String? = null,
    /** Optional kind of this filter */
    val kind: String? = null,
    /** Whether this filter option is enabled */
    val enabled: Boolean = true,
)
