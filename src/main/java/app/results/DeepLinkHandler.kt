/*
 * Routes an incoming URL path to one screen: the results screen through navController, or a video
 * player, a rider web page shown as a modal, or a news article through featureNavigator. The path
 * is tested against each marker in turn, and only the first branch whose test holds runs. A path
 * that matches none of the markers does nothing. The rider and news branches cast urlProvider to
 * PathResolverImpl, so they need that implementation.
 */
package app.results

import app.news.PathResolver
import app.navigation.destinations.NewsDestination
import app.modal.feature.RouteNavigator
import app.navigation.ModalNavHostLambda
import app.navigation.WebViewDestination
import app.navigation4.PlayerJustById
import t9.f0_2
import vf0.n
import vf0.u_2
import app.network2.PathResolverImpl

/**
 * Opens the destination that matches a URL: results, a video, a rider or a news article.
 */
class DeepLinkHandler(
    @JvmField val navController: f0_2,
    @JvmField val urlProvider: PathResolver,
    @JvmField val featureNavigator: RouteNavigator
) : (String) -> Unit {

    override fun invoke(path: String) {
        when {
            // "gp-results" is tested first, so a path that also holds another marker still opens
            // the results screen.
            n.G0(path, "gp-results", false) -> {
                navController.t()
            }

            n.G0(path, "/videos/", false) -> {
                val afterSlash = n.t1(path, "/")
                val videoId = u_2.F0(n.u1(afterSlash, "?", afterSlash))
                // When no id can be read, videoId is null and the branch ends without navigating.
                if (videoId != null) {
                    featureNavigator.navigate(PlayerJustById(videoId.toLong(), 2), false)
                }
            }

            n.G0(path, "/riders/", false) -> {
                val bundlesId = (urlProvider as PathResolverImpl).extractTitle(path)
                val fullPath = PathResolverImpl.extractRiderName(path)
                val decodedPath = PathResolverImpl.toSlug(PathResolverImpl.decodeUrl(fullPath))
                // The route is built from the original path, the raw rider segment and its decoded
                // slug form. News links build their route the same way, but they find the segment
                // with newsPattern and push a screen instead of opening a modal.
                val riderRoute = u_2.z0(path, fullPath, decodedPath, false)
                val destination = WebViewDestination(bundlesId, riderRoute)
                featureNavigator.openModal(destination, ModalNavHostLambda(destination, 1))
            }

            n.G0(path, "/news/", false) -> {
                val newsPattern = PathResolver.newsPattern
                val bundlesId = (urlProvider as PathResolverImpl).extractTitleByRegex(path, newsPattern)
                val fullPath = PathResolverImpl.extractByRegex(path, newsPattern)
                val decodedPath = PathResolverImpl.toSlug(PathResolverImpl.decodeUrl(fullPath))
                val newsDestination = NewsDestination(bundlesId, u_2.z0(path, fullPath, decodedPath, false))
                featureNavigator.navigate(newsDestination, false)
            }
        }
    }
}
