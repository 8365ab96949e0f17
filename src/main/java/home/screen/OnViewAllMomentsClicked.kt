/*
 * Home action and UiEvent that carries the clicked moments entity.
 */
package home.screen

import app.model2.WscMomentsEntity
import app.mvi.UiEvent

data class OnViewAllMomentsClicked(val data: WscMomentsEntity) : HomeAction(), UiEvent
