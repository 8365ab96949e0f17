/*
 * Carries the EventStatus of a clicked slimline bar as a Section.
 */
package app.welrolix

import app.home.model.EventStatus

public data class OnSlimlineBarClickEffect(
    val eventBarType: EventStatus,
) : Section()
