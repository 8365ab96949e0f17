/*
 * Holds one widget record decoded by kotlinx.serialization, with optional author, text, HTML, type
 * and class strings plus nested content, widget info and widget model objects whose types are
 * declared in other DTOs.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import com.fennovex.officialmotogp.cms_data.response.ContentDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName equals its property name, so the serialized keys match the Kotlin names; every
 * property defaults to null, so any absent key is allowed.
 */
@Serializable
data class WidgetDto(
    @SerialName("author")
    val author: String? = null,
    @SerialName("content")
    val content: ContentDto? = null,
    @SerialName("html")
    val html: String? = null,
    @SerialName("id")
    val id: String? = null,
    @SerialName("location")
    val location: String? = null,
    @SerialName("placeholderId")
    val placeholderId: Long? = null,
    @SerialName("text")
    val text: String? = null,
    @SerialName("type")
    val type: String? = null,
    @SerialName("widgetClass")
    val widgetClass: String? = null,
    @SerialName("widgetInfo")
    val widgetInfo: WidgetInfoDto? = null,
    @SerialName("widgetModel")
    val widgetModel: WidgetModelDto? = null
)
