/*
 * Builds the player navigation graph. It registers one composable screen for each player route and
 * sends a collection selection to a playlist or collection player. registerPlayerDestinations
 * passes a sample route for each screen, plus the caller's start destination, through
 * resolveStartDestination, then hands the result to HostFragment.addComposable. PlayerNavHost
 * remembers a builder that calls it and passes that builder to AppNavHost.
 */
package app.navigation4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.modal.feature.RouteNavigator
import app.player4.LiveVideoPlayerScreen
import app.player4.VideoDestination
import app.player4.EmbeddedPlayerScreen
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import app.player4.VideoPlayerScreen
import androidx.navigation.NavGraphBuilder
import app.navigation.AppNavHost
import app.logging.resolveStartDestination
import navigating.HostFragment
import locals.LocalModalNavigator
import androidx.compose.ui.Modifier
import videoplayer.VideoPlayerContent

/**
 * Only ByPlaylist navigates. ByContentReference ends as Unit, so the navigator is left unchanged.
 */
fun RouteNavigator.addCollectionType(contentId: Long, collectionType: CollectionType) {
    when (collectionType) {
        is CollectionType.ByPlaylist -> {
            val playlistUrlBase = collectionType.playlist
            val playlistToUse = collectionType.isASeriesCollection
            // The isASeriesCollection flag picks the route. If it is true, contentId and the
            // playlist value go to PlayerByCollection. If it is false, they go to
            // PlayerByPlaylist.
            val playlistDestination =
                if (playlistToUse) {
                PlayerByCollection(contentId, playlistUrlBase)
            } else {
                PlayerByPlaylist(contentId, playlistUrlBase)
            }
            navigateTo(playlistDestination, false)
        }

        is CollectionType.ByContentReference -> Unit
    }
}

/**
 * Registers seven destinations in a fixed order. Each sample route is built from placeholder
 * arguments such as -1L, 0L or an empty string, and is paired with the screen lambda declared
 * below.
 */
fun NavGraphBuilder.registerPlayerDestinations(startDestination: PlayerRoute) {
    HostFragment.addComposable(
        this,
        resolveStartDestination(startDestination, PlayerByPlaylist()),
        defaultPlayerRoute,
    )
    HostFragment.addComposable(
        this,
        resolveStartDestination(startDestination, PlayerByCollection(-1L, -1L)),
        playlistPlayerRoute,
    )
    HostFragment.addComposable(
        this,
        resolveStartDestination(startDestination, PlayerJustById(0L, 3)),
        collectionPlayerRoute,
    )
    HostFragment.addComposable(
        this,
        resolveStartDestination(startDestination, LivePlayer(false)),
        modalPlayerRoute,
    )
    HostFragment.addComposable(
        this,
        resolveStartDestination(startDestination, PlayerByPersonalised(-1L, "")),
        personalisedPlayerRoute,
    )
    HostFragment.addComposable(
        this,
        resolveStartDestination(startDestination, OnDemandPlayerActivityRoute()),
        contentPlayerRoute,
    )
    HostFragment.addComposable(
        this,
        resolveStartDestination(startDestination, LivePlayerActivityRoute.instance),
        cleanPlayerRoute,
    )
}

/**
 * Registers the player destinations with [PlayerByPlaylist] as start destination.
 */
fun NavGraphBuilder.registerDefaultPlayerDestinations() {
    registerPlayerDestinations(startDestination = PlayerByPlaylist())
}

/**
 * The NavBackStackEntry argument is ignored, so the screen gets no arguments from the back stack.
 */
val defaultPlayerRoute: @Composable (NavBackStackEntry) -> Unit = { VideoDestination() }

/**
 * The playlist, collection and personalised routes hold the same lambda as defaultPlayerRoute, so
 * all of them render VideoDestination.
 */
val playlistPlayerRoute = defaultPlayerRoute

val collectionPlayerRoute = defaultPlayerRoute

val modalPlayerRoute: @Composable (NavBackStackEntry) -> Unit = { LiveVideoPlayerScreen.LiveVideoPlayerScreen() }

val personalisedPlayerRoute = defaultPlayerRoute

val contentPlayerRoute: @Composable (NavBackStackEntry) -> Unit = { VideoPlayerScreen() }

val cleanPlayerRoute: @Composable (NavBackStackEntry) -> Unit = { EmbeddedPlayerScreen() }

@Composable
fun PlayerNavHost(modifier: Modifier, startDestination: PlayerRoute) {
    val navController = LocalModalNavigator.current
    // Keyed on startDestination, the builder lambda is rebuilt only when the start destination
    // changes. Otherwise AppNavHost gets the same instance on every recomposition.
    val graphBuilder = remember(startDestination) {
        { navGraphBuilder: NavGraphBuilder ->
            navGraphBuilder.registerPlayerDestinations(startDestination)
        }
    }
    AppNavHost(modifier, startDestination, graphBuilder)
}

/**
 * These values alias members of VideoPlayerContent and are read when the top-level properties are
 * initialized.
 */
val modalRouterContent = VideoPlayerContent.statefulPlayer

val collectionListRoute = VideoPlayerContent.shortPlayer

val contentReferenceRoute = VideoPlayerContent.player
