/*
 * Checks the analytics paths of the screen destinations. The detail destinations land under
 * "videos", the article under "news" with its id as the last segment, and `GpDetailItem` under
 * "videopass", each with the expected title or route name.
 */
package app.tabs

import app.analytics.DetailDestination
import app.analytics.DetailRailDestination
import org.junit.Assert.assertEquals
import org.junit.Test

class ScreenPathsTest {
    @Test
    fun theKotlinScreensExtendTheirSectionsPathAndTitle() {
        val detail = DetailDestination("Jerez").getAnalyticsPath()
        assertEquals(listOf("videos", "content-collections", "Jerez"), detail.pathSegments)
        // The title replaces the hyphen in "content-collections" with a space and follows it with
        // the name: "videos - content collections Jerez".
        assertEquals("videos - content collections Jerez", detail.title)

        val rail = DetailRailDestination("Mugello", "Highlights").getAnalyticsPath()
        assertEquals(listOf("videos", "grand-prix", "Mugello", "Highlights"), rail.pathSegments)
        assertEquals("video", rail.routeName)

        // The article is typed as `Destination` so that `pathSegments` and `routeName` are read
        // through that type; its id 7 appears as the segment "7".
        val article: Destination = ArticleItem("Title", 7L, "en")
        assertEquals(listOf("news", "Title", "7"), article.pathSegments)
        assertEquals("news", article.routeName)
        assertEquals(listOf("videopass", "Rail", "GP"), GpDetailItem("Rail", "GP").getPathSegments())
    }
}
