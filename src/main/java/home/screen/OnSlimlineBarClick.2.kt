/*
 * Effect reporting the event status shown on a tapped slimline bar.
 */
package home.screen

import app.home.model.EventStatus

data class OnSlimlineBarClick(val eventBarType: EventStatus) : FavouritesItemBase()
