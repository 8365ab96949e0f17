/*
 * A UiEvent carrying an event id and its WelroLixData payload.
 */
package app.welrolix

import com.fennovex.officialmotogp.race_centre.entity.WelroLixData

data class OpenWelroLixWelcome(
    val eventId: String,
    val data: WelroLixData,
) : UiEvent()
