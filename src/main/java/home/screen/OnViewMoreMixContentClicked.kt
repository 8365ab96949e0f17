/*
 * Home action and UiEvent that carries the clicked mix content block.
 */
package home.screen

import app.home.model.HomeMixContentEntity
import app.mvi.UiEvent

data class OnViewMoreMixContentClicked(val data: HomeMixContentEntity): HomeAction(), UiEvent
