package com.fennovex.officialmotogp.video_player.analytics

/**
 * The players' playback tracking, which the graph builds with no inputs and hands to the landscape
 * players; what it reports is in no file, so it has no members yet.
 */
class PlayerTracker
