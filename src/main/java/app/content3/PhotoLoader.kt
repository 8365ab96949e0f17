/*
 * Resolves photo image URLs for content through a RequestRunner. Photo ids are taken from related
 * entries typed "PHOTO" (collectPhotoIds), fetched by id, page or search, then matched back to
 * items or keys. Every method turns a Failure into an empty result instead of throwing.
 */
package app.content3

import app.content4.ContentEntity
import app.content4.PhotoEntity
import app.content4.ReferenceEntity
import app.content4.RelatedEntity
import app.orientation.mode.Failure
import app.orientation.mode.Success

class PhotoLoader(private val photoRepository: RequestRunner) {

    suspend fun loadFirstPhotoUrl(
        relatedItems: List<RelatedEntity>,
        keys: List<String>
    ): String? {
        // With no photo ids, no request is made and the result is null.
        val photoIds = collectPhotoIds(relatedItems)
        if (photoIds.isEmpty()) {
            return null
        }
        // Passes 1 where loadPhotoItems passes its batch limit, and only the first returned photo
        // is read.
        val result = photoRepository.getPhotosByIds(photoIds, keys, 1, true)
        return when (result) {
            is Success -> result.value.firstOrNull()?.imageUrl
            is Failure -> null
        }
    }

    suspend fun loadPhotoUrl(
        fields: List<String>,
        id: String,
        language: String
    ): String {
        // An empty page or a Failure gives "" rather than null, unlike loadFirstPhotoUrl.
        val result = photoRepository.getPhotoPage(1, fields, listOf(id), language, null, false, null)
        return when (result) {
            is Success -> (result.value.data.firstOrNull() as PhotoEntity?)?.imageUrl
                ?: ""
            is Failure -> ""
        }
    }

    suspend fun loadPhotoUrlsByKey(
        tags: List<String>,
        keys: ArrayList<String>,
        keyPrefix: String,
        queryId: String
    ): Map<String, String> {
        // Keys are combined into a single URL-encoded "or" query
        val query = keys.joinToString("%20or%20")
        return when (val result = photoRepository.searchPhotos(100, tags, queryId, query, true)) {
            is Success -> {
                // Data entries that are not PhotoEntity are dropped before matching.
                val photos = result.value.data.filterIsInstance<PhotoEntity>()
                // Every key gets an entry, "" when unmatched. Example: keyPrefix "p" and a
                // reference with sId 7 match key "p7".
                keys.associateWith { key ->
                    photos.firstOrNull { photo ->
                        photo.references.filterIsInstance<ReferenceEntity>().map {
                            "$keyPrefix${it.sId}"
                        }.contains(key)
                    }?.imageUrl ?: ""
                }
            }

            is Failure -> emptyMap()
        }
    }

    suspend fun <R> loadPhotoItems(
        items: List<ContentEntity>,
        keys: List<String>,
        transform: (ContentEntity, Map<String, String?>) -> R,
        includeVideos: Boolean,
        language: String? = null
    ): List<R> {
        // Ids from all items go into one request, and distinct removes duplicates shared between
        // items.
        val allContentIds = items.flatMap { collectPhotoIds(it.related.filterIsInstance<RelatedEntity>()) }
        val uniqueContentIds = allContentIds.distinct()
        // With no ids, no request is made and each item is transformed with an empty map.
        if (uniqueContentIds.isEmpty()) {
            return items.map { transform(it, emptyMap()) }
        }
        // Five per item, capped at 1000: 3 items give 15, 300 items give 1000.
        val batchLimit = minOf(items.size * 5, 1000)
        val result = photoRepository.getPhotosByIds(uniqueContentIds, keys, batchLimit, includeVideos)
        return when (result) {
            is Success -> {
                val photos = result.value
                // A photo carrying several requested tag labels is listed under each of them.
                val photosByTag = keys.associateWith { tag ->
                    photos.filter { photo ->
                        photo.tags.any { it.label == tag }
                    }
                }
                // photoMap holds every key, with null where no photo of that key is related to
                // this item.
                items.map { item ->
                    // For each key, the first photo of that key that belongs to this item
                    val photoMap = photosByTag.mapValues { (_, photosForTag) ->
                        photosForTag.firstOrNull { photo ->
                            item.related.filterIsInstance<RelatedEntity>().any { it.id == photo.id }
                        }?.imageUrl
                    }
                    transform(item, photoMap)
                }
            }

            is Failure -> {
                // A Failure is handled like the no-ids case, so callers always get one result per
                // item.
                items.map { transform(it, emptyMap()) }
            }
        }
    }

    companion object {

        /**
         * Duplicates are kept here; loadPhotoItems removes them with distinct.
         */
        private fun collectPhotoIds(relatedItems: List<RelatedEntity>): List<Long> =
            relatedItems.filter { it.type == "PHOTO" }.map { it.id }
    }

}
