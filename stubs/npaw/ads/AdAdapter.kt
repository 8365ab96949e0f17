// Stand-in for the NPAW plugin's ad adapter base (not served); the app registers none.
package com.npaw.analytics.video.ads

abstract class AdAdapter<T>(val player: T)
