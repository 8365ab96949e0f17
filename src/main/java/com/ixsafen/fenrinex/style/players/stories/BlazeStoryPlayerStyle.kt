package com.ixsafen.fenrinex.style.players.stories

import androidx.annotation.Keep

/**
 * The look of the stories player, which a widget hands to the player that its items open. The
 * player draws its own default look; the style says whether the first-time slide shows and
 * whether the exit button shows on ads.
 */
@Keep
class BlazeStoryPlayerStyle(
    var firstTimeSlide: FirstTimeSlide? = null,
    var buttons: Buttons? = null,
) {
    @Keep
    class FirstTimeSlide(var show: Boolean = false)

    @Keep
    class Buttons(var exit: Button? = null)

    @Keep
    class Button(var isVisibleForAds: Boolean = false)
}
