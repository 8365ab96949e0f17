/*
 * Loads the championship image map from the static service's legacy list, with the work kept off
 * the UI thread.
 */
package com.fennovex.timinglibrary.data

import com.fennovex.timinglibrary.data.api.MotoGPStatic
import io.reactivex.Scheduler
import io.reactivex.Single

class ChampionshipImageRepository(
    private val staticService: MotoGPStatic,
    private val backgroundThread: Scheduler,
    private val uiThread: Scheduler
) {
    fun getImages(): Single<Map<String, String>> {
        // The request runs on backgroundThread, and results and errors arrive on uiThread.
        return staticService.getLegacyList()
            .map { it.championshipImages }
            .subscribeOn(backgroundThread)
            .observeOn(uiThread)
    }
}
