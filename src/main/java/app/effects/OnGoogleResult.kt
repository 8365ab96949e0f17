/*
 * Carries a Google sign-in result as an action, compared by value.
 */
package app.effects

import app.auth4.GoogleResult

data class OnGoogleResult(
    @JvmField val result: GoogleResult
) : ActionBase()
