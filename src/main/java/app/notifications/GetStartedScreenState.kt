/*
 * Screen state: an optional user plus the redirectToVideoPass flag.
 */
package app.notifications

import app.mvi.ScreenState
import com.fennovex.officialmotogp.sso_domain.entity.User

data class GetStartedScreenState(val user : User?, val redirectToVideoPass : Boolean) : ScreenState
