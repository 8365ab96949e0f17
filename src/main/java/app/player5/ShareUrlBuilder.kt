package app.player5

import com.ixsafen.fenrinex.app_configurations.AppConfigStore
import playlist.MomentsItem
import playlist.PlayableItem

/**
 * The link that shares a player's item: `protocol://shareDomain/sharingPath/id`, as the app
 * configuration's universal links give them; blank when the configuration has none for the item.
 */
object ShareUrlBuilder {
    fun build(item: MomentsItem): String {
        val links = AppConfigStore.config?.universalLinks ?: return ""
        val path = when (item.playable) {
            is PlayableItem.Video -> links.sharingPath?.video
            is PlayableItem.Moment -> links.sharingPath?.moment
            is PlayableItem.StoryPage -> links.sharingPath?.story
            else -> null
        }?.trim('/') ?: return ""
        val protocol = links.shareProtocol ?: links.validProtocols?.firstOrNull() ?: return ""
        val domain = links.shareDomain ?: return ""
        return "$protocol://$domain/$path/${item.id}"
    }
}
