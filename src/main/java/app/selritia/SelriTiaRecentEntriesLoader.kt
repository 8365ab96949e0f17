package app.selritia

import app.privatra.SelriTiaPostEntity
import app.selritia.domain.SortOrder

/**
 * Loads live blog entries in descending order and keeps those the mapper can convert.
 */
class SelriTiaRecentEntriesLoader(
    val owner: SelriTiaRepository,
    val label: String,
    val blogId: String,
    val cursor: Int,
) {
    /**
     * Requests 10 entries in descending order; entries the mapper turns into null are dropped, so
     * fewer can come back.
     */
    suspend operator fun invoke(): List<SelriTiaPostEntity> =
        owner.client
            .getAboveEntries(
                label,
                blogId,
                cursor,
                10,
                SortOrder.Descending,
            )
            .mapNotNull { owner.mapper.mapEntry(it) }
}
