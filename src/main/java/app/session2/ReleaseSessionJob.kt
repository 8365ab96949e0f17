/*
 * Suspends until HeldCampaign.release returns for the given release owner.
 */
package app.session2

import app.release.ReleaseConfig

suspend fun releaseSessionJob(owner: ReleaseConfig) {
    HeldCampaign.release(owner)
}
