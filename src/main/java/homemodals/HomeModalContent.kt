package homemodals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fennovex.officialmotogp.R
import locals.LocalModalNavController
import androidx.navigation.NavBackStackEntry
import app.navigation5.NewsList
import app.navigation5.UserFavouritesContentList
import app.navigation5.renderNavHost
import com.fennovex.officialmotogp.home.navigation.NewsListingModalData
import com.fennovex.officialmotogp.home.navigation.UserFavouritesContentModalData
import home.screen.bindAtCircuitScreen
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

    /** The at-the-circuit home (HomeRouteDestination.AT_CIRCUIT): the CMS's "at_circuit" widgets (home.screen.bindAtCircuitScreen). */
    @JvmField
    val homeSecondary: @Composable (NavBackStackEntry) -> Unit = { bindAtCircuitScreen() }

    /** The news listing of a home section (app.navigation5.NewsListingModal). */
    @JvmField
    val newsListing: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val data = entry.modalInput(NewsListingModalData.serializer()) ?: NewsListingModalData.EMPTY
        ModalFeature(data.title) { renderNavHost(Modifier.fillMaxSize(), NewsList(data.title, data.numDetailItems, data.playlistId)) }
    }

    /** The content about the user's favourite riders (app.navigation5.UserFavouritesContentModal). */
    @JvmField
    val userFavourites: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val data = entry.modalInput(UserFavouritesContentModalData.serializer())
        ModalFeature(data?.title.orEmpty()) { renderNavHost(Modifier.fillMaxSize(), UserFavouritesContentList(data?.title.orEmpty(), data?.numDetailItems ?: 0)) }
    }
}

/** A modal feature over the main screen: its bar ([title], and a back arrow that closes the modal), then [content]. */
@Composable
internal fun ModalFeature(title: String, content: @Composable () -> Unit) {
    val modalNavController = LocalModalNavController.current
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Box(Modifier.fillMaxWidth().height(56.dp), contentAlignment = Alignment.Center) {
            IconButton({ modalNavController.popBackStack() }, Modifier.align(Alignment.CenterStart)) {
                Icon(Icons.Filled.ArrowBack, stringResource(R.string.toolbar_back))
            }
            Text(title.uppercase(), fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.titleMedium)
        }
        content()
    }
}
