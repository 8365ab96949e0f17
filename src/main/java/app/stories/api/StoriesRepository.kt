/*
 * Declares the stories repository contract: fetching stories, preparing them with a callback, and
 * checking whether an entry's request settings changed. The default change check compares against
 * the shared data-source cache of StoriesRepositoryImpl.
 */
package app.stories.api

import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.fenrinex.shared.FenriNex
import errors.SdkException
import storycache.CachedStoryEntry

interface StoriesRepository {
    /**
     * The result is returned as Any?, so callers must cast it themselves.
     */
    suspend fun fetchStories(
        type: BlazeDataSourceType,
        entryId: String,
        params: Map<String, String?>? = null,
        targetScaleType: String,
        isOverridingDefaultPlayerConfig: Boolean,
        showFollowButton: Boolean = false,
        configId: String? = null
    ): Any?

    fun hasDataSourceChanged(
        entryId: String,
        dataSource: BlazeDataSourceType,
        isOverridingDefaultPlayerConfig: Boolean,
        broadcasterId: String,
        playerConfigId: String? = null
    ): Boolean {
        // Compares the cached request parameters of this entry with the given ones
        var cachedEntry: CachedStoryEntry? = null
        // Any throwable from the cache lookup is reported to the global catcher and then treated
        // as no cached entry.
        try {
            cachedEntry = StoriesRepositoryImpl.dataSourceCache[entryId]
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
        // This is true when nothing is cached for entryId or the cached entry differs from one
        // built from the given values. A missing entry therefore always counts as changed.
        return cachedEntry != CachedStoryEntry(dataSource, isOverridingDefaultPlayerConfig, broadcasterId, playerConfigId)
    }

    /**
     * The annotation declares SdkException as a checked exception for Java callers.
     */
    @Throws(SdkException::class)
    fun prepareStories(
        type: BlazeDataSourceType,
        entryId: String,
        targetScaleType: String,
        playerConfigId: String? = null,
        callBack: (Any?) -> Unit
    )
}
