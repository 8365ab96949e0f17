/*
 * Builds a deep-link Uri from DeepLinkRoute's route, selecting the video_pass tab.
 */
package app.navigation2

import android.net.Uri

fun buildVideoPassUri(): Uri {
    return Uri.parse("exampleapp://" + DeepLinkRoute().route + "?tab=" + "video_pass")
}
