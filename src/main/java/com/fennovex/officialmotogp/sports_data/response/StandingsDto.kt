/*
 * Top-level standings response holding the rider classification, a files map decoded by a custom
 * serializer, and an official flag.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.Serializable
import serializers.FilesMapSerializer

/**
 * Every field defaults to null, so JSON without a key still decodes.
 */
@Serializable
data class StandingsDto(
    val classification: StandingsClassificationDto? = null,
    @Serializable(with = FilesMapSerializer::class)
    val files: Map<String, String>? = null,
    val official: Boolean? = null
)
