/*
 * Holds one decoded results payload as a mutable object graph whose fields all default to null.
 * kotlinx.serialization fills the classification and record lists, the files map (through
 * FilesMapSerializer), the session and the official flag. equals, hashCode and toString are
 * written by hand over those five fields, so instances compare by content.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serializers.FilesMapSerializer

@Serializable
class ResultsDto {
    @JvmField var classification: List<ResultsClassificationItemDto>? = null
    @JvmField var records: List<RecordItemDto>? = null
    /**
     * This map is read and written only through FilesMapSerializer, not the default map
     * serializer.
     */
    @Serializable(with = FilesMapSerializer::class)
    @JvmField var files: Map<String, String>? = null
    @JvmField var session: ResultsSessionDto? = null
    @JvmField var official: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultsDto) return false

        if (classification != other.classification) return false
        if (records != other.records) return false
        if (files != other.files) return false
        if (session != other.session) return false
        if (official != other.official) return false

        return true
    }

    /**
     * Folds each field with the factor 31, with null counting as 0. With only official = true, the
     * result is 31*0 + 1231 = 1231.
     */
    override fun hashCode(): Int {
        var result = classification?.hashCode() ?: 0
        result = 31 * result + (records?.hashCode() ?: 0)
        result = 31 * result + (files?.hashCode() ?: 0)
        result = 31 * result + (session?.hashCode() ?: 0)
        result = 31 * result + (official?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResultsDto(classification=$classification, records=$records, files=$files, session=$session, official=$official)"
    }
}
