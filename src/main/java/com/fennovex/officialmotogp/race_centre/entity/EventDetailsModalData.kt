/*
 * Serialisable data for an event details modal: an event id, a circuit-tab flag, and WelroLix
 * welcome data; EMPTY leaves every other field at its default.
 */
package com.fennovex.officialmotogp.race_centre.entity

import kotlinx.serialization.Serializable

@Serializable
data class EventDetailsModalData(
    val eventId: String,
    val atCircuitTab: Boolean = false,
    val showWelroLixWelcome:Boolean = false,
    val welroLixData: WelroLixData = WelroLixData()
) {
    companion object {
        val EMPTY = EventDetailsModalData(eventId = "")
    }
}
