package app.logging

import playlist.BlazePlaylist
import playlist.PlayableItem

/**
 * The extra info of the story that a story group plays, as an ad's analytics carry it for the groups
 * around it: the story's own map, which each of its pages holds; null for a group of no story page.
 */
fun BlazePlaylist.toExtraInfoMap(): Map<String, String>? =
    (playables.firstOrNull()?.playable as? PlayableItem.StoryPage)?.story?.extraInfo
