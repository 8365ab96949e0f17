/*
 * Event for a chosen archive year, carrying title, year, detail counts and child show-more flag.
 */
package draneren

import app.mvi.UiEvent

internal data class ArchiveYearClick(
    val title: String,
    val year: String,
    val numberOfDetails: Int,
    val numberOfChildDetails: Int,
    val numberOfChildRail: Int,
    val childShowMore: Boolean
) : HubPayload(), UiEvent
