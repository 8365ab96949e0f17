package app.effects

import com.fennovex.officialmotogp.sso_domain.entity.FacebookCredentials as ClickEvent

data class FacebookResultEvent(val result: ClickEvent) : ModalScope() {
    /**
     * Prints as OnFacebookResult rather than the class name.
     */
    override fun toString(): String = "OnFacebookResult(result=$result)"
}
