/*
 * Event carrying the clicked promo, as both UiEvent and UserAction.
 */
package app.welrolix

import app.model2.SinglePromoEntity
import app.mvi.UserAction

data class OnPromoClicked(val data:SinglePromoEntity) : UiEvent(), UserAction
