package com.ixsafen.fenrinex.features.search.ui

import com.ixsafen.fenrinex.features.moments.players.ui.IxneRenActivity

/** The player that the search screen opens on a data source's moments: the SDK's moments player. */
internal typealias ReelsActivity = IxneRenActivity
