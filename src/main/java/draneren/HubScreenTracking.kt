package draneren

import app.analytics3.DestinationScreen
import app.analytics3.EventDispatcher
import app.tabs.VideoPassHubScreen
import app.tabs.VideosHubScreen

/** A video hub tab was shown (DraneRenContent): [screenName] is its CMS screen, "video_hub_video_pass" the video pass's. */
fun EventDispatcher.trackScreen(screenName: String) = dispatchScreen(
    DestinationScreen(if (screenName == "video_hub_video_pass") VideoPassHubScreen.VIDEO_PASS_HUB else VideosHubScreen.VIDEOS_HUB)
)
