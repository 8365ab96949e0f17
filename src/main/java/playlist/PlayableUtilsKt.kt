/*
 * Maps a MomentsItem's playable to its content, source and like-state models, reports its caption
 * status, finds extra info shared by consecutive pages of one story, and turns remote cached
 * entries into Cacheable records. Ads and placeholders give null models throughout.
 */
package playlist

import captions.LanguageSelection
import languages.CustomLanguage
import languages.UnknownLanguage

fun MomentsItem.getContentModel(): ContentModel? = when (val playable = playable) {
    is PlayableItem.Moment -> playable.moment
    is PlayableItem.Video -> playable.video
    is PlayableItem.StoryPage -> playable.page
    is PlayableItem.Ad -> null
    is PlayableItem.Placeholder -> null
}

fun MomentsItem.getSourceModel(): SourceModel? = when (val playable = playable) {
    is PlayableItem.Moment -> playable.moment
    is PlayableItem.Video -> playable.video
    is PlayableItem.StoryPage -> playable.story
    is PlayableItem.Ad -> null
    is PlayableItem.Placeholder -> null
}

fun MomentsItem.getCaptionStatus(): String {
    val languages = getContentModel()?.takeIf { it.hasLanguages() }?.languages?.map { it.code }
    val current = LanguageSelection.current
    // Returns Unavailable when the content lists no languages, or when a current selection is not
    // among their codes.
    if (languages.isNullOrEmpty() || (current != null && current !in languages))
        return "Unavailable"
    // No selection, or a selection that is neither unknown nor a custom language, counts as off
    return when (current) {
        is UnknownLanguage -> "Unknown"
        is CustomLanguage -> current.value
        else -> "Off"
    }
}

fun MomentsItem.getPlayableModel(): LikeState? = when (val playable = playable) {
    is PlayableItem.Moment -> playable.moment
    is PlayableItem.Video -> playable.video
    is PlayableItem.StoryPage -> null
    is PlayableItem.Ad -> null
    is PlayableItem.Placeholder -> null
}

fun getSharedStoryExtraInfo(
    prevItem: MomentsItem?,
    currentItem: MomentsItem?,
): Map<String, Any?>? {
    val prevPlayable = prevItem?.playable as? PlayableItem.StoryPage ?: return null
    val currentPlayable = currentItem?.playable as? PlayableItem.StoryPage ?: return null
    // Returns info only when both items are pages of the same story, and then it is the previous
    // page's extra info; any non-story item gives null.
    if (prevPlayable.story.id != currentPlayable.story.id) return null
    return prevPlayable.page.extraInfo
}

internal fun MomentsItem.toCacheable(): Cacheable? {
    val cacheStatus = cacheStatus
    return when {
        // Remote cached entries become Cacheable; local caches, uncached items and any other
        // status give null.
        cacheStatus is MomentsItem.CacheStatus.Cached && cacheStatus !is MomentsItem.CacheStatus.Cached.Local -> Cacheable(
            cacheStatus.url,
            cacheStatus.bitRate,
            cacheStatus.fileSize,
        )

        else -> null
    }
}
