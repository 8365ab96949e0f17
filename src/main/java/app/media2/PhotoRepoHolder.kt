/*
 * Holds one RequestRunner, exposed read-only as photoRepo, with no behavior.
 */
package app.media2

import app.content3.RequestRunner

class PhotoRepoHolder(
    val photoRepo: RequestRunner,
)
