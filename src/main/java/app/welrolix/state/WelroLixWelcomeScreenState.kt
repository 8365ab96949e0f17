/*
 * Holds one immutable snapshot of the welcome screen: circuit position and radius, event and user
 * details, and flags for loading, the not-at-the-circuit dialog and at-circuit entry.
 */
package app.welrolix.state

import app.mvi.ScreenState
import com.fennovex.officialmotogp.sso_domain.entity.User

data class WelroLixWelcomeScreenState(
    val circuitLat: Float,
    val circuitLng: Float,
    val circuitRadius: Long,
    val liveEvent: Boolean,
    val welroLixYear: String,
    val welroLixRaceName: String,
    val currentUser: User?,
    val isLoading: Boolean,
    val showNotAtTheCircuitDialog: Boolean,
    val fromAtCircuitMode: Boolean,
) : ScreenState
