package com.ixsafen.fenrinex.ads.models.ui

/** How an ad page shows in the stories player: as a break bar over a page, or as a page of its own. */
enum class AdInfoType { BREAKBAR, FULLSCREEN }
