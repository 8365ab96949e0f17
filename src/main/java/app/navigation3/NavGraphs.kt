/*
 * Declares four ComposableBlock values and a NavHostBuilder extension. The extension passes the
 * builder, a route from Logger2.routeOf and popEnterTransition to d_2.p0, then adds the video list
 * route with a new PlaylistCollection.
 */
package app.navigation3

import app.compose.ComposableBlock
import app.defaults.GpDetailDestination
import app.logging.Logger2
import app.model3.PlaylistCollection
import app.model3.VideoListRoutes
import app.navhost.NavHostBuilder
import app.navigation2.NavRouteContent
import app.sso.ModalComposableRouter
import com.bumptech.glide.d_2

val enterTransition = ComposableBlock(ModalComposableRouter(13), false, 737584232)

val exitTransition = ComposableBlock(ModalComposableRouter(14), false, -1292621034)

/**
 * Only this block wraps a NavRouteContent; the other three wrap a ModalComposableRouter.
 */
val popEnterTransition = ComposableBlock(NavRouteContent(15), false, -97705378)

val popExitTransition = ComposableBlock(ModalComposableRouter(15), false, 1648949360)

fun NavHostBuilder.addStartGraph(
    startDestination: GpDetailDestination
) {
    d_2.p0(
        this,
        Logger2.routeOf(startDestination, GpDetailDestination()),
        popEnterTransition
    )

    VideoListRoutes.addVideoListRoute(
        this,
        PlaylistCollection()
    )
}
