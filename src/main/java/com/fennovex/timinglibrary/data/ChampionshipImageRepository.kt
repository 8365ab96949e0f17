package com.fennovex.timinglibrary.data

import com.fennovex.timinglibrary.data.api.MotoGPStatic
import ld0.Scheduler
import ld0.z_2

class ChampionshipImageRepository(
    private val staticService: MotoGPStatic,
    private val backgroundThread: Scheduler,
    private val uiThread: Scheduler
) {
    fun getImages(): z_2<Map<String, String>> {
        // Keeps only championshipImages from the legacy list; fetched on backgroundThread,
        // delivered on uiThread.
        return staticService.getLegacyList()
            .map { it.championshipImages }
            .subscribeOn(backgroundThread)
            .observeOn(uiThread)
    }
}
