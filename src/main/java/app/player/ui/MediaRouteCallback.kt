/*
 * Serves as the callback object that BasePlayerActivity registers with the system MediaRouter for
 * user routes, with unfiltered events, and removes in onDestroy. Because every override has an
 * empty body, added, removed, changed, selected, grouped and volume-changed routes leave the
 * activity's state untouched.
 */
package app.player.ui

import android.media.MediaRouter

// Route events are ignored.
class MediaRouteCallback : MediaRouter.Callback() {
    override fun onRouteAdded(router: MediaRouter, info: MediaRouter.RouteInfo) {
    }

    override fun onRouteRemoved(router: MediaRouter, info: MediaRouter.RouteInfo) {
    }

    override fun onRouteChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {
    }

    override fun onRouteSelected(router: MediaRouter, type: Int, info: MediaRouter.RouteInfo) {
    }

    override fun onRouteUnselected(router: MediaRouter, type: Int, info: MediaRouter.RouteInfo) {
    }

    override fun onRouteGrouped(router: MediaRouter, info: MediaRouter.RouteInfo, group: MediaRouter.RouteGroup, index: Int) {
    }

    override fun onRouteUngrouped(router: MediaRouter, info: MediaRouter.RouteInfo, group: MediaRouter.RouteGroup) {
    }

    override fun onRouteVolumeChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {
    }
}
