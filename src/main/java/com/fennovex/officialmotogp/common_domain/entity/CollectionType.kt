/*
 * Identifies a collection to load, either by a content reference made of a value and a type, or by
 * a numeric playlist. Each case exposes a Long collectionId. The hand-written equals and hashCode
 * compare every constructor field, but collectionId uses only one field per case. So two unequal
 * instances can share an id.
 */
package com.fennovex.officialmotogp.common_domain.entity

import com.fennovex.officialmotogp.common_domain.extension.empty

import kotlinx.serialization.Serializable

/**
 * Identifies a collection to load, either by content reference or by playlist.
 */
@Serializable
sealed class CollectionType() {
    @Serializable
    class ByContentReference(
        val contentReferenceValue: String,
        val contentReferenceType: String,
    ) : CollectionType() {
        /**
         * The id is the String hashCode of the value, widened to Long, so it stays within Int
         * range. contentReferenceType plays no part, so references that differ only in type get
         * the same id.
         */
        override val collectionId: Long get() = contentReferenceValue.hashCode().toLong()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ByContentReference) return false

            if (contentReferenceValue != other.contentReferenceValue) return false
            if (contentReferenceType != other.contentReferenceType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentReferenceValue.hashCode()
            result = 31 * result + contentReferenceType.hashCode()
            return result
        }

        override fun toString(): String {
            return "ByContentReference(contentReferenceValue=$contentReferenceValue, contentReferenceType=$contentReferenceType)"
        }
    }

    @Serializable
    class ByPlaylist(
        val playlist: Long,
        val isASeriesCollection: Boolean = false,
    ) : CollectionType() {
        /**
         * This getter reads id on each access. Because of that, it does not depend on id being
         * declared further down.
         */
        override val collectionId: Long get() = id

        val id = playlist

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ByPlaylist) return false
            if (playlist != other.playlist) return false
            // Equality also compares isASeriesCollection, which collectionId ignores. For example,
            // ByPlaylist(5) and ByPlaylist(5, true) are unequal, yet both report collectionId 5.
            if (isASeriesCollection != other.isASeriesCollection) return false

            return true
        }

        override fun hashCode(): Int {
            var result = playlist.hashCode()
            result = 31 * result + isASeriesCollection.hashCode()
            return result
        }

        override fun toString(): String {
            return "ByPlaylist(playlist=$playlist, isASeriesCollection=$isASeriesCollection)"
        }
    }

    abstract val collectionId: Long

    companion object {
        /**
         * A single shared instance built from Long.empty(), with isASeriesCollection left at
         * false.
         */
        val defaultPlaylist = ByPlaylist(Long.empty())
    }
}
