/*
 * Holds one experiment's id, type and variant names mapped to numbers.
 */
package com.ixsafen.fenrinex.app_configurations.models.experiments

import androidx.annotation.Keep

@Keep
internal data class ExperimentDto(
    val id: String,
    val type: String,
    val variants: Map<String, Double>,
)
