package com.ixsafen.fenrinex.features.stories.repos

import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import java.util.concurrent.ConcurrentHashMap

/** The stories that each entry point (a widget) loaded, by its entry id: the stories player plays the list of the entry point that opened it. */
internal object StoriesRepositoryImpl {
    val cachedStories: MutableMap<String, List<StoryModel>> = ConcurrentHashMap()
}
