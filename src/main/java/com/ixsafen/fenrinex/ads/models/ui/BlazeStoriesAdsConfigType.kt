package com.ixsafen.fenrinex.ads.models.ui

/** The kinds of ad placement of the stories player. */
enum class BlazeStoriesAdsConfigType { EVERY_X_STORIES, FIXED_PAGES_INDEX }
