package app.effects

import app.auth4.ClickEvent

data class FacebookResultEvent(val result: ClickEvent) : ModalScope() {
    /**
     * Prints as OnFacebookResult rather than the class name.
     */
    override fun toString(): String = "OnFacebookResult(result=$result)"
}
