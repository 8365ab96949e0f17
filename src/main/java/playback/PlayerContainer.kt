package playback

import android.view.ViewGroup

/** Where a player's ad shows its own controls (the ad's skip button, its click-through area, ...). */
fun interface PlayerContainer {
    fun adViewGroup(): ViewGroup
}
