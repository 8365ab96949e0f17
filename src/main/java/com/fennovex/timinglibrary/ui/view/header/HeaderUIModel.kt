/*
 * Bundles the entities a header view needs and exposes the fields it reads as flat properties.
 * Each property is a getter that reads through to a wrapped entity on every access, so nothing is
 * cached, and equals and copy depend only on the six constructor values.
 */
package com.fennovex.timinglibrary.ui.view.header

import com.fennovex.timinglibrary.domain.entity.ChampInfo
import com.fennovex.timinglibrary.domain.entity.ClockInfo
import com.fennovex.timinglibrary.domain.entity.EventInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfo
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfo
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfoStatus
import com.fennovex.timinglibrary.domain.entity.StandingInfo
import com.fennovex.timinglibrary.domain.entity.StandingInfoType

data class HeaderUIModel(
    val event: EventInfo,
    val clock: ClockInfo,
    val champ: ChampInfo,
    val sessionStatus: SessionStatusInfo,
    val session: SessionInfo,
    val standing: Map<StandingInfoType, Map<Int, StandingInfo>>
) {
    val champId: Int
        get() = champ.champID

    val champName: String
        get() = champ.shortName

    val eventShortName: String
        get() = event.shortName

    val eventName: String
        get() = event.name

    val localTime: Long
        get() = clock.localTime

    /**
     * Returns the same instance as the session property.
     */
    val sessionInfo: SessionInfo
        get() = session

    // Shares its JVM getter name with the sessionStatus property, differing only in return type
    @get:JvmName("getSessionStatus")
    val status: SessionStatusInfoStatus
        get() = sessionStatus.status

    /**
     * Mirrors the session's linked flag; no separate combined state is kept.
     */
    val isCombined: Boolean
        get() = session.linked
}
