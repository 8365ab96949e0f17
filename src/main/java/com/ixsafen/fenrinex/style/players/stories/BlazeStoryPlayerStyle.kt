package com.ixsafen.fenrinex.style.players.stories

import androidx.annotation.Keep

/**
 * The look of the stories player, which a widget hands to the player that its items open. The
 * player draws its own default look, so the style holds no setting of its own yet.
 */
@Keep
class BlazeStoryPlayerStyle
