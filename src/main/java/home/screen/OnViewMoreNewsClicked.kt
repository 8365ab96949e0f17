package home.screen

import app.home.model.HomeNewsEntity
import app.mvi.UiEvent

/**
 * Home action and UI event carrying the news entity that was tapped.
 */
data class OnViewMoreNewsClicked(val data: HomeNewsEntity): HomeAction(), UiEvent
