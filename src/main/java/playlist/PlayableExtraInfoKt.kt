/*
 * Pulls a playable's container-level and item-level extra-info maps and merges them, with a
 * priority choosing which side wins on duplicate keys. Only story pages have a container-level
 * map.
 */
package playlist

internal fun PlayableItem.getExtraInfoPair(): Pair<Map<String, Any?>, Map<String, Any?>> = when (this) {
    is PlayableItem.StoryPage -> story.extraInfo to page.extraInfo
    is PlayableItem.Moment -> emptyMap<String, Any?>() to moment.extraInfo
    is PlayableItem.Video -> emptyMap<String, Any?>() to video.extraInfo
    is PlayableItem.Ad -> emptyMap<String, Any?>() to emptyMap<String, Any?>()
    is PlayableItem.Placeholder -> emptyMap<String, Any?>() to emptyMap<String, Any?>()
}

// Entries of the right-hand map override those of the left-hand one
internal fun PlayableItem.mergedExtraInfo(priority: ExtraInfoPriority = ExtraInfoPriority.PLAYABLE_WINS): Map<String, Any?> {
    val (first, second) = getExtraInfoPair()
    return when (priority) {
        // Map plus keeps the right side's value for shared keys, so PLAYABLE_WINS keeps the page
        // value for a key in both story and page, and CONTENT_WINS keeps the story value.
        ExtraInfoPriority.PLAYABLE_WINS -> first + second
        ExtraInfoPriority.CONTENT_WINS -> second + first
    }
}
