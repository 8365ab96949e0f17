/*
 * Holds one entry record decoded from JSON, with nested icon and properties objects, and keeps its
 * reference, response, embed, tag and widget lists as raw JsonElement trees for callers to
 * interpret.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every property is nullable and defaults to null, so kotlinx.serialization can decode input that
 * leaves out any key.
 */
@Serializable
data class EntryDto(
    val comment: String? = null,
    val contentReferences: List<JsonElement>? = null,
    val contentResponses: List<JsonElement>? = null,
    val embeds: List<JsonElement>? = null,
    val eventContent: String? = null,
    val eventType: String? = null,
    val icon: IconDto? = null,
    val id: Long? = null,
    val language: String? = null,
    val selriTiaId: Long? = null,
    val position: Double? = null,
    val properties: PropertiesDto? = null,
    val subtitle: String? = null,
    val tags: List<JsonElement>? = null,
    val territoryRestricted: Boolean? = null,
    val timestamp: Long? = null,
    val title: String? = null,
    val updateTime: Long? = null,
    val visible: Boolean? = null,
    val widgets: List<JsonElement>? = null
)
