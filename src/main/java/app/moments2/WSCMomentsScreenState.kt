/*
 * Screen state holding the moments title and its labels.
 */
package app.moments2

import app.mvi.ScreenState

data class WSCMomentsScreenState (
    val title: String,
    val labels: List<String>
) : ScreenState
