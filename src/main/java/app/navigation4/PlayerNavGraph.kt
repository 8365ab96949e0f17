package app.navigation4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.modal.feature.RouteNavigator
import app.navigation2.NavRouteContent
import app.sso.ModalComposableRouter
import com.bumptech.glide.d_2
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import composition.ComposableLambdaHolder
import navgraph.NavHostBuilder
import navhost.AppNavHost
import navroutes.getFirstDestinationOrSame
import scaffold.LocalModalNavigator
import ui.Modifier2

/**
 * Only ByPlaylist navigates. ByContentReference is accepted but leaves the navigator untouched.
 */
fun RouteNavigator.addCollectionType(contentId: Long, collectionType: CollectionType) {
    when (collectionType) {
        is CollectionType.ByPlaylist -> {
            val playlistUrlBase = collectionType.value
            val playlistToUse = collectionType.overrideLanguage
            // The same contentId and playlist value go to either route. overrideLanguage alone
            // picks PlayerByCollection over PlayerByPlaylist.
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
 * Each call passes this builder, startDestination's result for one route type, and that type's
 * content holder. The route instances and holders are paired by position, so reordering one list
 * without the other mismatches them.
 */
fun NavHostBuilder.registerPlayerDestinations(startDestination: PlayerRoute) {
    d_2.p0(
        this,
        startDestination.getFirstDestinationOrSame(PlayerByPlaylist()),
        defaultPlayerRoute,
    )
    d_2.p0(
        this,
        startDestination.getFirstDestinationOrSame(PlayerByCollection(-1L, -1L)),
        playlistPlayerRoute,
    )
    d_2.p0(
        this,
        startDestination.getFirstDestinationOrSame(PlayerJustById(0L, 3)),
        collectionPlayerRoute,
    )
    d_2.p0(
        this,
        startDestination.getFirstDestinationOrSame(LivePlayer(false)),
        modalPlayerRoute,
    )
    d_2.p0(
        this,
        startDestination.getFirstDestinationOrSame(PlayerByPersonalised(-1L, "")),
        personalisedPlayerRoute,
    )
    d_2.p0(
        this,
        startDestination.getFirstDestinationOrSame(OnDemandPlayerActivity2()),
        contentPlayerRoute,
    )
    d_2.p0(
        this,
        startDestination.getFirstDestinationOrSame(LivePlayerActivity2),
        cleanPlayerRoute,
    )
}

/**
 * Registers the player destinations with [PlayerByPlaylist] as start destination.
 */
fun NavHostBuilder.registerDefaultPlayerDestinations() {
    registerPlayerDestinations(startDestination = PlayerByPlaylist())
}

/**
 * Content holders paired with routes in registerPlayerDestinations. Keep each holder next to its
 * route call there.
 */
val defaultPlayerRoute = ComposableLambdaHolder(NavRouteContent(25), false, 1367542814)

val playlistPlayerRoute = ComposableLambdaHolder(NavRouteContent(26), false, 831889429)

val collectionPlayerRoute = ComposableLambdaHolder(NavRouteContent(27), false, 1780379158)

val modalPlayerRoute = ComposableLambdaHolder(NavRouteContent(28), false, -1566098409)

val personalisedPlayerRoute = ComposableLambdaHolder(NavRouteContent(29), false, -617608680)

val contentPlayerRoute = ComposableLambdaHolder(ComposeLambda(0), false, 330881049)

val cleanPlayerRoute = ComposableLambdaHolder(ComposeLambda(1), false, 1279370778)

@Composable
fun PlayerNavHost(modifier: Modifier2, startDestination: PlayerRoute) {
    val navController = LocalModalNavigator.current
    // Keyed on startDestination, so the builder lambda is recreated only when the start
    // destination changes, not on every recomposition.
    val graphBuilder = remember(startDestination) {
        { navHelper: NavHostBuilder ->
            navHelper.registerPlayerDestinations(startDestination)
        }
    }
    AppNavHost(modifier, startDestination, graphBuilder)
}

val modalRouterContent = ComposableLambdaHolder(ModalComposableRouter(18), false, -941092929)

val collectionListRoute = ComposableLambdaHolder(ModalComposableRouter(19), false, -1941848344)

val contentReferenceRoute = ComposableLambdaHolder(ModalComposableRouter(20), false, -1797438649)
