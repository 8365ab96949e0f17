package app.navigation4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.modal.feature.RouteNavigator
import app.navigation2.NavRouteContent
import app.sso.ModalComposableRouter
import utils.BaseHelper
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import composition.ComposableLambdaHolder
import navgraph.NavHostBuilder
import navhost.AppNavHost
import app.logging.resolveStartDestination
import scaffold.LocalModalNavigator
import androidx.compose.ui.Modifier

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
    BaseHelper.bindPager(
        this,
        resolveStartDestination(startDestination, PlayerByPlaylist()),
        defaultPlayerRoute,
    )
    BaseHelper.bindPager(
        this,
        resolveStartDestination(startDestination, PlayerByCollection(-1L, -1L)),
        playlistPlayerRoute,
    )
    BaseHelper.bindPager(
        this,
        resolveStartDestination(startDestination, PlayerJustById(0L, 3)),
        collectionPlayerRoute,
    )
    BaseHelper.bindPager(
        this,
        resolveStartDestination(startDestination, LivePlayer(false)),
        modalPlayerRoute,
    )
    BaseHelper.bindPager(
        this,
        resolveStartDestination(startDestination, PlayerByPersonalised(-1L, "")),
        personalisedPlayerRoute,
    )
    BaseHelper.bindPager(
        this,
        resolveStartDestination(startDestination, OnDemandPlayerActivity2()),
        contentPlayerRoute,
    )
    BaseHelper.bindPager(
        this,
        resolveStartDestination(startDestination, LivePlayerActivity2),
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
fun PlayerNavHost(modifier: Modifier, startDestination: PlayerRoute) {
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
