/*
 * Wraps a GoogleResult in a ModalScope event printed as OnGoogleResult.
 */
package app.effects

import app.auth4.GoogleResult

data class GoogleResultEvent(val result: GoogleResult) : ModalScope() {
    override fun toString(): String = "OnGoogleResult(result=$result)"
}
