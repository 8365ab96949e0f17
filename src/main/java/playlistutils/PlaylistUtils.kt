package playlistutils

import playable.PageContent
import playable.StoryPlaylist

/** The page a playlist opens on: its given default page, else its first unread page, else its first. */
fun StoryPlaylist.defaultPageIndex(): Int =
    defaultPage?.takeIf { it in pages.indices } ?: pages.indexOfFirst { !it.isRead }.takeIf { it >= 0 } ?: 0

/** The playlist's story as an ad request tells of it. */
fun StoryPlaylist.getRelevantItemsFromModel(): Map<String, String>? {
    val story = pages.firstNotNullOfOrNull { it.content as? PageContent.Story }?.story ?: return null
    return mapOf("story_id" to story.id, "story_title" to story.title)
}
