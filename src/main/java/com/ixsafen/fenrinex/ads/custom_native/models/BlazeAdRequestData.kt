package com.ixsafen.fenrinex.ads.custom_native.models

import playable.PlaylistAdInfo

/** What an ad request of the stories player is made from: the playlist's ad settings. */
data class BlazeAdRequestData(val adInfo: PlaylistAdInfo?)
