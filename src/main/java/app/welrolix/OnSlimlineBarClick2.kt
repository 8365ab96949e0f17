package app.welrolix

import app.home.model.EventStatus

/**
 * Equality and hashing compare only eventBarType.
 */
public data class OnSlimlineBarClick2(
    val eventBarType: EventStatus,
) : Section()
