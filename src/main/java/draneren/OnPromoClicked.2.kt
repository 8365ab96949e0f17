/*
 * Click event carrying the single promo entity that was selected.
 */
package draneren

import app.model2.SinglePromoEntity
import app.mvi.UiEvent

data class OnPromoClicked(
    val data: SinglePromoEntity
) : HubPayload(), UiEvent
