package tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.video_player.entity.VideoPlayerItem
import com.fennovex.officialmotogp.video_player.screen.BaseRelatedVideosViewModel
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerType

/**
 * A tab under the portrait player: the [item] it shows (the video's description, or its related videos) with the
 * view model of its list ([listViewModel], for the related videos); its title is a playlist's, else the tab's own.
 */
class TabItem(val item: VideoPlayerItem, val listViewModel: BaseRelatedVideosViewModel?) {
    val title: String
        @Composable get() = when (item) {
            is VideoPlayerItem.ContentItem -> stringResource(R.string.video_player_info_tab)
            is VideoPlayerItem.TypeItem -> (item.type as? VideoPlayerType.PlaylistType)?.title?.takeIf { it.isNotBlank() }
                ?: stringResource(R.string.video_player_related_tab)
        }
}
