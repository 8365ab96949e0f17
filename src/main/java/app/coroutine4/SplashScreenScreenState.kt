/*
 * Immutable splash screen state; Dispatcher index 0 swaps only updateDialog through copy.
 */
package app.coroutine4

import app.mvi.ScreenState
import app.support.SharedUtils

data class SplashScreenScreenState(
    val updateDialog: SharedUtils?,
    val isRedirectToVideoPass: Boolean,
) : ScreenState
