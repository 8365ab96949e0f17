package com.fennovex.officialmotogp.news.screen

/** The news screen keeps no state of its own: its article is shown by the web content. */
sealed interface NewsScreenState {
    data object Initial : NewsScreenState
}
