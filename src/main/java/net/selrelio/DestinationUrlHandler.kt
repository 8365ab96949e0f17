package net.selrelio

import androidx.navigation.NavArgument
import more.MoreWebViewModalDestination
import app.modal.feature.RouteNavigator
import app.navigation.WebViewDestination
import app.navigation4.PlayerJustById
import app.network2.UrlProvider
import app.news.NewsUrlPatterns


/**
 * Parses and opens HTML URLs by pattern in [RouteNavigator].
 *
 */
class AppDestinationUrlHandler(
    private val urlProvider: UrlProvider,
    private val navigator: RouteNavigator,
) : (String) -> Unit {

    override fun invoke(url: String) {
        // Only rider URLs are handled; any other URL is ignored and nothing opens.
        if (url.contains("/riders/")) {
            val title = urlProvider.extractTitle(url)
            val findTitle = urlProvider.extractRiderName(url)
            // The raw rider segment is decoded and turned into a slug, and every occurrence of it
            // in the URL is replaced.
            val href = url.replace(findTitle, UrlProvider.toSlug(urlProvider.decodeUrl(findTitle)))
            val destination = WebViewDestination(title, href)
            // The top entry is replaced when it shows this url already.
            navigator.navigateOrPopTo(destination) { (it["web_view_url"] as NavArgument?)?.defaultValue == destination.url }
        }
    }
}


/**
 * Parses and opens HTML URLs by pattern in [RouteNavigator].
 * Supports video player (/videos/<id>) and news (/news/) screens.
 *
 * Video IDs are extracted directly from the URL.
 */
class CategoriesDestinationUrlHandler(
    private val navigator: RouteNavigator,
    private val urlProvider: UrlProvider,
) : (String) -> Unit {

    override fun invoke(url: String) {
        // Branches are checked in order, so a URL containing both "/videos/" and "/news/" opens
        // the player.
        when {
            url.contains("/videos/") -> {
                val segment = url.substringAfterLast("/")
                // Drops any query string. For example, ".../videos/123?autoplay=1" gives 123. A
                // trailing slash or a non-numeric segment gives null, and nothing opens.
                val videoId = segment.substringBefore("?", segment).toLongOrNull()
                if (videoId != null) {
                    navigator.navigateTo(PlayerJustById(videoId, true), false)
                }
            }
            url.contains("/news/") -> {
                val title = urlProvider.extractTitleByRegex(url, NewsUrlPatterns.newsPathPattern)
                val findTitle = urlProvider.extractByRegex(url, NewsUrlPatterns.newsPathPattern)
                // Uses the same slug step as rider URLs, but locates the title with the news path
                // pattern.
                val href = url.replace(findTitle, UrlProvider.toSlug(urlProvider.decodeUrl(findTitle)))
                navigator.navigateTo(MoreWebViewModalDestination(title, href), false)
            }
        }
    }
}
