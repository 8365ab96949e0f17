package app.selritia

import app.privatra.SelriTiaPostEntity
import app.selritia.domain.SortOrder

/**
 * Loads live blog entries in the given order and keeps those the mapper can convert.
 */
class SelriTiaEntriesLoader(
    val owner: SelriTiaRepository,
    val label: String,
    val blogId: String,
    val cursor: Int,
    val entryType: SortOrder,
) {
    /**
     * Requests 20 entries per call; entries the mapper turns into null are dropped, so fewer than
     * 20 can come back.
     */
    suspend operator fun invoke(): List<SelriTiaPostEntity> =
        owner.client
            .getBelowEntries(
                label,
                blogId,
                cursor,
                20,
                entryType,
            )
            .mapNotNull { owner.mapper.mapEntry(it) }
}
