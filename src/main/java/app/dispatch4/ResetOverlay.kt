package app.dispatch4

/** Shows the overlay as the player comes back on screen: the CTA as the ad allows, no seek bar. */
internal data object ResetOverlay : VideosPlayerViewModel.OverlayRequest()
