package handlers

import android.content.Intent
import androidx.navigation.NavController
import app.content4.ArticleEntity
import app.content4.ContentEntity
import app.content4.VideoEntity
import app.modal.feature.ActivityLauncher
import app.webview2.WebViewLauncher
import com.fennovex.officialmotogp.home.screens.ScreenEffect
import com.fennovex.officialmotogp.home.screens.UserFavouritesStateUpdate
import com.fennovex.officialmotogp.video_player.activity.OnDemandPlayerActivity

/**
 * Opens a content entry: an article's page in the web view launcher (a custom tab), a video in the on-demand
 * player (its id under "video_player_id", as the player reads it).
 */
fun openContent(item: ContentEntity, activityLauncher: ActivityLauncher, webViewLauncher: WebViewLauncher) {
    when (item) {
        is ArticleEntity -> webViewLauncher.openUrl(item.articleShareUrl, true)
        is VideoEntity -> activityLauncher.context.startActivity(
            Intent(activityLauncher.context, OnDemandPlayerActivity::class.java).putExtra("video_player_id", item.id),
        )
    }
}

/** What the home's listings (the news listing, the favourites' content) do for their view models' effects. */
class EffectHandler(
    private val navController: NavController,
    private val activityLauncher: ActivityLauncher,
    private val webViewLauncher: WebViewLauncher,
) {
    fun onNewsEffect(effect: ScreenEffect) {
        when (effect) {
            is ScreenEffect.Open -> openContent(effect.item, activityLauncher, webViewLauncher)
            is ScreenEffect.Share -> share(effect.item)
            // The failed page leaves the list as it is; a reset goes back.
            ScreenEffect.ShowError -> Unit
            ScreenEffect.Reset -> navController.popBackStack()
        }
    }

    fun onFavouritesEffect(effect: UserFavouritesStateUpdate) {
        when (effect) {
            is UserFavouritesStateUpdate.ShowItemDetailUpdate -> openContent(effect.item, activityLauncher, webViewLauncher)
            is UserFavouritesStateUpdate.ShareStateUpdate -> activityLauncher.shareText(effect.shareText, effect.shareUrl)
            UserFavouritesStateUpdate.ResetStateUpdate -> navController.popBackStack()
            UserFavouritesStateUpdate.ErrorStateUpdate, is UserFavouritesStateUpdate.ShowErrorUpdate -> Unit
        }
    }

    private fun share(item: ContentEntity) {
        if (item is ArticleEntity) activityLauncher.shareText(item.title, item.articleShareUrl)
    }
}
