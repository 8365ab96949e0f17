/*
 * Fetches a rider's team colours from MotoGPApi and maps them to a TeamColor, using fixed default
 * colour strings when fields are missing or the call fails.
 */
package com.fennovex.timinglibrary.data

import com.fennovex.timinglibrary.data.api.MotoGPApi
import com.fennovex.timinglibrary.domain.entity.TeamColor
import io.reactivex.Scheduler
import io.reactivex.Single

class TeamColorRepository(
    private val circuitService: MotoGPApi,
    private val backgroundThread: Scheduler,
    private val uiThread: Scheduler
) {

    fun getRiderTeamColor(id: String): Single<TeamColor> {
        // The request runs on backgroundThread and its result is delivered on uiThread.
        return circuitService.getTeamColor(id)
            .map { result ->
                TeamColor(
                    result.currentCareerStep?.team?.color ?: "#33383E",
                    result.currentCareerStep?.team?.textColor ?: "#FFFFFF"
                )
            }
            .onErrorReturn {
                // Errors are replaced with the same defaults, so the Single never fails to
                // callers.
                TeamColor(
                    "#33383E",
                    "#FFFFFF"
                )
            }
            .subscribeOn(backgroundThread)
            .observeOn(uiThread)
    }
}
