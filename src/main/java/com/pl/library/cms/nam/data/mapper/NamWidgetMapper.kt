/*
 * Converts widgets from two GraphQL screen query shapes into NamWidgetEntity values holding a
 * title, an identifier and a map of string properties. Both mapFrom overloads pass each property
 * through mapToKeyValue and build the map, so a duplicate name keeps its last value. Typed values
 * are normalised to plain strings.
 */
package com.pl.library.cms.nam.data.mapper

import com.pl.library.cms.nam.data.GetScreenLatestRevisionQuery
import com.pl.library.cms.nam.data.GetScreenQuery
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class NamWidgetMapper {

  /**
   * Skips unknown JSON keys instead of failing the decode.
   */
  private val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
  }

  /**
   * A null widget yields empty title, identifier and properties.
   */
  fun mapFrom(from: GetScreenQuery.Widget?): NamWidgetEntity =
    NamWidgetEntity(
      from?.title ?: "",
      from?.identifier ?: "",
      from?.propertiesFilterNotNull()
        ?.mapNotNull { mapToKeyValue(name = it.name, type = it.type, value = it.value) }
        ?.toMap()
        ?: emptyMap(),
    )

  fun mapFrom(from: GetScreenLatestRevisionQuery.Widget?): NamWidgetEntity =
    NamWidgetEntity(
      from?.title ?: "",
      from?.identifier ?: "",
      from?.propertiesFilterNotNull()
        ?.mapNotNull { mapToKeyValue(name = it.name, type = it.type, value = it.value) }
        ?.toMap()
        ?: emptyMap(),
    )

  private fun mapToKeyValue(name: String?, type: String?, value: String?): Pair<String, String>? {
    // Drops properties whose value is missing or the literal text "null", and those with no name.
    if (value == null || value == "null") return null
    return Pair(
      first = name ?: return null,
      second = when (type) {
        "CONTENT_REFERENCE" -> mapReferences(value)
        "TAG" -> mapTag(value)
        "DATE" -> mapDate(value)
        else -> value
      },
    )
  }

  /**
   * For example, "1970-01-01T00:00:01Z" becomes "1000". Unparsable dates throw, unlike tags and
   * references.
   */
  private fun mapDate(value: String): String =
    Instant.parse(value).toEpochMilliseconds().toString()

  private fun mapTag(value: String): String =
    try {
      // For example, [{"id":1,"label":"a"},{"id":2}] gives "a". Invalid JSON gives "".
      json.decodeFromString<List<NamWidgetTag>?>(value)
        ?.mapNotNull { it.label }
        ?.joinToString(",")
        ?: ""
    } catch (e: Exception) {
      ""
    }

  private fun mapReferences(value: String): String =
    try {
      // Entries without a type are skipped. For example,
      // [{"type":"VIDEO","reference":"5"},{"type":"TAG"}] gives "VIDEO:5,TAG".
      json.decodeFromString<List<NamWidgetReference>?>(value)
        ?.mapNotNull { it.type?.plus(it.reference?.let { reference -> ":$reference" } ?: "") }
        ?.joinToString(",")
        ?: ""
    } catch (e: Exception) {
      ""
    }

  @Serializable
  data class NamWidgetReference(
    val reference: String? = null,
    val type: String? = null,
  )

  @Serializable
  data class NamWidgetTag(
    val id: Int? = null,
    val label: String? = null,
  )
}
