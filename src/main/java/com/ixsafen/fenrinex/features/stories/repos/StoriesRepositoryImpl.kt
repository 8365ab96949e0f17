package com.ixsafen.fenrinex.features.stories.repos

import playable.PageContent
import playable.PageModel
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import java.util.concurrent.ConcurrentHashMap

/** The stories that each entry point (a widget) loaded, by its entry id: the stories player plays the list of the entry point that opened it. */
internal object StoriesRepositoryImpl {
    val cachedStories: MutableMap<String, List<StoryModel>> = ConcurrentHashMap()

    /** The story of a page shown in a player counts as read. */
    fun markPageAsSeen(page: PageModel) {
        val story = (page.content as? PageContent.Story)?.story ?: return
        story.isRead = true
    }

    /** Forgets the stories that the entry point [entryId] handed to its player. */
    fun clearPlayerCache(entryId: String?) {
        if (entryId != null) cachedStories.remove(entryId)
    }
}
