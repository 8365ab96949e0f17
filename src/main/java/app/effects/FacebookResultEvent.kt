/*
 * Wraps Facebook credentials in a ModalScope event printed as OnFacebookResult.
 */
package app.effects

import com.fennovex.officialmotogp.sso_domain.entity.FacebookCredentials

data class FacebookResultEvent(val result: FacebookCredentials) : ModalScope() {
    override fun toString(): String = "OnFacebookResult(result=$result)"
}
