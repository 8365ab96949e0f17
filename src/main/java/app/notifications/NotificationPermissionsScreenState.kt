/*
 * Screen state holding the pre-13 dialog flag, the user status, which may be null, and a redirect
 * flag.
 */
package app.notifications

import com.fennovex.officialmotogp.common.base.viewmodel.ScreenState
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus

data class NotificationPermissionsScreenState(
    val displayPre13NotificationDialog: Boolean,
    val user: UserStatus?,
    val redirectToVideoPass: Boolean,
) : ScreenState
