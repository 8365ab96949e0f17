/*
 * Counts local story pages and viewed moments. Once their combined number reaches a limit, it
 * loads the pending rows of each and passes both lists to ActivitySync.postViewedItems. The DAOs
 * and limits are read once, when the object initializes. If the database instance is null at that
 * moment, both DAOs stay null and every count stays zero.
 */
package app.sync3

import app.moments.MomentsViewedDao
import app.parsing.StringParser
import app.settings.SettingsRegistry
import app.storypages.StoryPageDao
import com.ixsafen.fenrinex.database.BlazeDatabase

object PageSyncManager {


    private val storyPageDao: StoryPageDao? =
        BlazeDatabase.instance()?.getStoryPageDao()

    private val momentsViewedDao: MomentsViewedDao? =
        BlazeDatabase.instance()?.getMomentsViewedDao()


    private val momentsSyncer: ActivitySync = ActivitySync

    /**
     * Comes from settings text. A missing setting or unparsable text gives 10, and the moments
     * limit falls back to 20 the same way.
     */
    private val STORY_PAGE_LIMIT = SettingsRegistry.sync?.settings?.storyPageLimitText?.let {
        StringParser.parseIntOrNull(it)
    } ?: 10

    private val MOMENTS_LIMIT = SettingsRegistry.sync?.settings?.momentsLimitText?.let {
        StringParser.parseIntOrNull(it)
    } ?: 20

    private val mutex = ActivitySyncLauncher(null)

    suspend fun postUserActivity(limit: Int = STORY_PAGE_LIMIT) {


        val pageTotal = storyPageDao?.count() ?: 0
        val momentCount = momentsViewedDao?.count() ?: 0
        val total = pageTotal + momentCount


        // With the default limit of 10, 4 pages plus 3 moments gives 7 and nothing is posted,
        // while 6 plus 5 gives 11 and posting proceeds. The total <= 0 test only matters for a
        // zero or negative limit.
        if (total <= 0 || total < limit) return

        // Pending rows are queried only for a table with a nonzero count. A null result becomes an
        // empty list at the call below.
        val pendingPages = if (pageTotal > 0) storyPageDao?.getPending()
        else emptyList()


        val pendingMoments = if (momentCount > 0) momentsViewedDao?.getPending()
        else emptyList()


        momentsSyncer.postViewedItems(
            pendingPages ?: emptyList(),
            pendingMoments ?: emptyList()
        )
    }


}
