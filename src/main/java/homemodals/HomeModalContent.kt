package homemodals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.navigation5.NewsList
import app.navigation5.UserFavouritesContentList
import app.navigation5.renderNavHost
import com.fennovex.officialmotogp.home.navigation.NewsListingModalData
import com.fennovex.officialmotogp.home.navigation.UserFavouritesContentModalData
import home.screen.bindScreen
import modalnav.modalInput

/**
 * The home's destinations (rennovan/NavigationLambda): the home tab's screen, and the modals that it opens, each
 * a feature of its own (app/navigation5/HomeNavigation: the news listing of a playlist, the favourite riders'
 * content), started on the input that the modal's route carries.
 */
object HomeModalContent {
    /** The home tab (the tabs' home graph, HomeRouteDestination.HOME_MAIN): the CMS's widgets (home.screen.bindScreen). */
    @JvmField
    val home: @Composable (NavBackStackEntry) -> Unit = { bindScreen() }

    /** The news listing of a home section (app.navigation5.NewsListingModal). */
    @JvmField
    val newsListing: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val data = entry.modalInput(NewsListingModalData.serializer()) ?: NewsListingModalData.EMPTY
        ModalFeature { renderNavHost(Modifier.fillMaxSize(), NewsList(data.title, data.numDetailItems, data.playlistId)) }
    }

    /** The content about the user's favourite riders (app.navigation5.UserFavouritesContentModal). */
    @JvmField
    val userFavourites: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val data = entry.modalInput(UserFavouritesContentModalData.serializer())
        ModalFeature { renderNavHost(Modifier.fillMaxSize(), UserFavouritesContentList(data?.title.orEmpty(), data?.numDetailItems ?: 0)) }
    }
}

/** A modal feature over the main screen: [content] on the theme's background. */
@Composable
private fun ModalFeature(content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) { content() }
}
