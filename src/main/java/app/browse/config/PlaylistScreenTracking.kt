package app.browse.config

import app.analytics3.DestinationScreen
import app.analytics3.EventDispatcher
import app.tabs.ContentCollectionsScreen
import app.tabs.GpDetailItem
import app.tabs.GrandPrixVideosScreen
import com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingScreenState
import com.fennovex.officialmotogp.playlist_common.screen.GpDetailScreenState

/* The playlists' screens' analytics, as ComposeScreens.kt calls them on the tracker (app/tabs' destinations). */

/** A playlist's listing was shown. */
fun EventDispatcher.trackCollectionListingScreen() =
    dispatchScreen(DestinationScreen(ContentCollectionsScreen.CONTENT_COLLECTIONS))

/** A collection of Grands Prix was shown. */
@Suppress("UNUSED_PARAMETER")
fun EventDispatcher.trackGpCollectionListingScreen(state: GpCollectionListingScreenState) =
    dispatchScreen(DestinationScreen(GrandPrixVideosScreen.GRAND_PRIX))

/** A Grand Prix's page was shown: its playlist's title and the Grand Prix's. */
fun EventDispatcher.trackGpDetailScreen(state: GpDetailScreenState) =
    dispatchScreen(DestinationScreen(GpDetailItem(state.playlistTitle, state.title)))
