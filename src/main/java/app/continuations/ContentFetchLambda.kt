/*
 * Suspend extension helpers that fetch detailed Document and Promo content through the receiver's
 * jobs and then convert it, while pulse video comes straight from playerRepository.
 */
package app.continuations

import app.content3.ResourceHolder
import app.content3.ServiceBinding
import app.content4.ContentType
import app.content4.DetailLevel

suspend fun ServiceBinding.fetchDocumentContent(itemId: Long) =
    clock.jsonToObject(jobs.fetchContentDefaults(itemId, ContentType.Document, DetailLevel.Detailed, false))

/**
 * Returns the repository's result as is, with no mapping.
 */
suspend fun PlayerSession.fetchPulseVideo(playlistId: Long) =
    playerRepository.getPulseVideo(playlistId)

suspend fun ResourceHolder.fetchPromoContent(itemId: Long) =
    mapper.mapPromo(
        jobs
            .fetchContentDefaults(itemId, ContentType.Promo, DetailLevel.Detailed, false),
    )
