package storymapping

import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import playable.PageContent
import playable.PageModel
import playable.StoryPage
import playable.StoryPlaylist

/** The story as the stories player's playlist: one page per story page, read pages kept read. */
fun StoryModel.toStoryUi(): StoryPlaylist =
    StoryPlaylist(id, pages.map { PageModel(it.id, PageContent.Story(this, StoryPage(it))).apply { isRead = this@toStoryUi.isRead } }, null)
