/*
 * Connects the video list configs to navigation. ListNavGraph hosts the graph from a start
 * destination. addCollectionItem turns a CollectionType into the matching list config and
 * navigates to it. addVideoListRoute registers the list routes, then the default player
 * destinations.
 */
package app.model3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.modal.feature.RouteNavigator
import app.navigation4.ComposeLambda
import app.navigation4.PlayerNavGraph
import com.bumptech.glide.d_2
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import composables.ContentLambda
import composition.CacheStore
import navgraph.GraphBuilderLambda
import navhost.AppNavHost
import navigation.NavHostBuilder
import routes.routeListOf
import ui.Modifier2

// Content shown for the video list destinations.
@JvmField
val videoListRouteContent = CacheStore(ComposeLambda(9), false, 1432675826)

/**
 * Cached content holder kept alongside the route content. It is not referenced in this file.
 */
@JvmField
val videoListExtraContent = CacheStore(ContentLambda(22), false, -811517065)

@Composable
fun ListNavGraph(
    _onVideoSelectionChanged: Modifier2,
    startDestination: ConfigHolder,
) {
    // The builder is keyed on startDestination, so it is rebuilt only when a different destination
    // is passed. Recompositions with an equal config reuse it, which relies on the hand-written
    // equals.
    val builder = remember(startDestination) { GraphBuilderLambda(startDestination, 16) }
    AppNavHost(_onVideoSelectionChanged, startDestination, builder)
}

fun RouteNavigator.addCollectionItem(
    title: String,
    gpTitle: String,
    parentPlaylistTitle: String,
    type: CollectionType,
    numberDetailItems: Int,
    fromAllVideos: Boolean,
) {
    // This is a when expression without an else branch, so every CollectionType case must be
    // covered. A new subtype needs its own branch here.
    val collection = when (type) {
        is CollectionType.ByPlaylist -> {
            // Only the playlist case carries gpTitle, parentPlaylistTitle and fromAllVideos. The
            // content reference case ignores them.
            ListByPlaylist(
                playlist = type.playlistId,
                title = title,
                numberDetailItems = numberDetailItems,
                isASeriesCollection = type.isASeriesCollection,
                gpTitle = gpTitle,
                parentPlaylistTitle = parentPlaylistTitle,
                fromAllVideos = fromAllVideos,
            )
        }

        is CollectionType.ByContentReference -> {
            ListByContentReference(
                numberDetailItems = numberDetailItems,
                contentReferenceValue = type.contentReferenceValue,
                contentReferenceType = type.contentReferenceType,
                title = title,
            )
        }
    }
    navigateTo(collection, false)
}

fun NavHostBuilder.addVideoListRoute(startDestination: ConfigHolder) {
    // The route list pairs the start destination with a default ListByPlaylist, and both are bound
    // to videoListRouteContent.
    d_2.p0(this, routeListOf(startDestination, ListByPlaylist()), videoListRouteContent)
    // Player destinations are registered after the list routes, on the same builder.
    PlayerNavGraph.registerDefaultPlayerDestinations(this)
}
