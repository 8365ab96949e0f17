package com.fennovex.officialmotogp.news.screen

sealed interface NewsAction {
    /** The article [id] of [section] was opened. */
    data class Opened(val id: String, val title: String, val section: String) : NewsAction
}

/** The news screen's view model sends no effects. */
sealed interface NewsEffect
