package effects

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.billing.BillingConnector
import app.sso.SsoModalDestination
import billing.SubscriptionToBePurchased
import bravator.VideoPassConfirmationDestination
import com.fennovex.officialmotogp.inapp_purchases.screen.ConfirmWallResolution
import com.fennovex.officialmotogp.inapp_purchases.screen.SubscriptionAction
import com.fennovex.officialmotogp.inapp_purchases.screen.SubscriptionEffect
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.PassType
import kotlinx.serialization.json.Json
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail

/** What the pass walls do for their view models' effects (app/paywall/BravaTorScreens). */
@Composable
fun rememberAppNavigator(): AppNavigator = remember { AppNavigator() }

class AppNavigator {
    /** The confirmation screen closes; a redirect opens where the purchase was started (in the app when it knows the link). */
    fun handleEvent(event: ConfirmWallResolution, navController: NavController, urlLauncher: (Uri) -> Unit) {
        navController.popBackStack()
        if (event is ConfirmWallResolution.Redirect) {
            if (navController.graph.hasDeepLink(event.uri)) navController.navigate(event.uri) else urlLauncher(event.uri)
        }
    }

    /**
     * Buying asks a signed-out user to sign in; the store's purchase flow is started for the chosen offer ([selectedId])
     * and its answer goes back to the wall; a made purchase opens its confirmation screen; closing closes the wall.
     */
    suspend fun handleBravaTorEvent(
        event: SubscriptionEffect,
        selectedId: String?,
        navController: NavController,
        billingConnector: BillingConnector,
        onAction: (SubscriptionAction) -> Unit,
    ) {
        when (event) {
            SubscriptionEffect.OpenLogin -> navController.navigate(SsoModalDestination().navigationUrl)
            is SubscriptionEffect.StartBillingFlow -> billingConnector.connectBilling(
                SubscriptionToBePurchased(selectedId.orEmpty(), event.params),
                { onAction(SubscriptionAction.PurchaseFlowResult(it)) },
                {},
            )
            // Only the video pass's confirmation has a destination in the build (the timing pass's is in no file).
            is SubscriptionEffect.ShowConfirmation -> if (event.passType == PassType.VIDEOPASS) {
                val purchase = Json.encodeToString(GooglePurchaseDetail.serializer(), event.purchase)
                navController.navigate(VideoPassConfirmationDestination(purchase, event.redirectUrl).navigationUrl)
            }
            is SubscriptionEffect.Close -> navController.popBackStack()
        }
    }
}
