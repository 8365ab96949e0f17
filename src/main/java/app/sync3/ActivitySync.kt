package app.sync3

import app.config.ConfigDataController
import app.error.BlazeInternalRemoteResponseSuccess
import app.error.SealedResult
import app.error.UserActivityDataFailure
import interactions.status.InteractionRepository
import app.moments.MomentsRepository
import app.network3.UserActivityApi
import app.network3.safeApiCall
import com.ixsafen.fenrinex.database.BlazeDatabase
import com.ixsafen.fenrinex.features.moments.models.local.MomentLikedStatus
import com.ixsafen.fenrinex.features.moments.models.local.MomentViewed
import com.ixsafen.fenrinex.features.stories.models.local.StoryPageStatus
import com.ixsafen.fenrinex.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.user_activity.models.requests.UserActivityRequest
import com.ixsafen.fenrinex.user_activity.models.responses.UserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sync engine to synchronize user activity data with backend.
 */
internal object ActivitySync {

	suspend fun syncUserActivity() {
		val result = withContext(Dispatchers.IO) { safeApiCall(false) { UserActivityApi.getUserActivity() } }
		// Any non-success result returns here, so no local state is touched when the fetch fails.
		if (result !is BlazeInternalRemoteResponseSuccess<*>) return
		// The cast is unchecked; only the result type was tested above.
		val value = result.value as UserActivity
		// Persist viewed pages/moments
		StoriesRepositoryImpl.saveViewedStoryPages(value.viewedStoryPages)
		MomentsRepository.saveViewedMoments(value.viewedMoments)
		// Persist liked moment IDs into Room, set isLiked
		try {
			// One try covers the whole loop, so a throw stops the remaining IDs, but interaction
			// responses below are still saved.
			value.likedMoments.forEach { momentId ->
				val entity = MomentLikedStatus(momentId, isLiked = true)
				val inserted = BlazeDatabase.instance()?.momentsLikedDao?.insert(entity)
				// if insertion failed due to existing row, update instead
				if (inserted == -1L) {
					BlazeDatabase.instance()?.momentsLikedDao?.updateLikedStatus(entity.momentId, entity.isLiked)
				}
				// also pass the liked status on to the moments repository
				MomentsRepository.notifyLikedStatus(null, entity.isLiked, entity.momentId, false)
			}
		} catch (e: Throwable) {
			FenriNex.globalThrowableCatcher(e, null)
		}
		// Persist interactions into interaction repo
		InteractionRepository.saveInteractionResponses(value.interactionResponses)
	}

	/** Mark unsynced viewed entities as synced after successful post. */
	suspend fun postViewedItems(storyPages: List<StoryPageStatus>, moments: List<MomentViewed>) {
		val req = UserActivityRequest(
			viewedMoments = moments.map { it.momentId },
			viewStoryPages = storyPages.map { it.pageId },
		)
		val res = withContext(Dispatchers.IO) { safeApiCall(false) { UserActivityApi.postUserActivity(req) } }
		// On failure nothing is marked synced.
		if (res !is BlazeInternalRemoteResponseSuccess<*>) return
		// Mark as synced only after a successful server update
		try {
			storyPages.forEach { it.isSynced = true }
			BlazeDatabase.instance()?.storyPageDao?.updateAll(storyPages)
		} catch (e: Throwable) {
			FenriNex.globalThrowableCatcher(e, null)
			// Returning here leaves the moments unmarked when the story page update fails.
			return
		}
		try {
			moments.forEach { it.isSynced = true }
			BlazeDatabase.instance()?.momentsViewedDao?.updateAll(moments)
		} catch (e: Throwable) {
			FenriNex.globalThrowableCatcher(e, null)
		}
	}

	/** Run pending page completions then clear local caches. */
	suspend fun runCleanup(): SealedResult<Unit> {
		try {
			// A null config or state counts as disabled.
			if (ConfigDataController.currentConfig?.currentState?.pendingPagesSyncEnabled == true) {
				PageSyncManager.postUserActivity(0)
			}
			// Pending completions run before the caches are cleared. A throw from either step
			// returns UserActivityDataFailure.
			clearLocalCache()
			return BlazeInternalRemoteResponseSuccess(Unit)
		} catch (e: Throwable) {
			FenriNex.globalThrowableCatcher(e, null)
			return UserActivityDataFailure()
		}
	}

	/** Clear local caches (story pages, moments viewed/liked, interactions). */
	fun clearLocalCache() {
		// Only the interaction delete is guarded here. A throw from these three deletes reaches
		// the caller, and runCleanup catches it.
		BlazeDatabase.instance()?.storyPageDao?.deleteAll()
		BlazeDatabase.instance()?.momentsLikedDao?.deleteAll()
		BlazeDatabase.instance()?.momentsViewedDao?.deleteAll()
		try {
			BlazeDatabase.instance()?.interactionStatusDao?.deleteAll()
		} catch (e: Throwable) {
			FenriNex.globalThrowableCatcher(e, null)
		}
	}
}
