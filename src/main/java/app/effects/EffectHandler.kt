/*
 * Turns one-shot effects from the account, notification and paywall screens into navigation,
 * analytics, permission, login and billing calls. Each factory captures its collaborators once and
 * returns a lambda with a CoroutineScope receiver, so the caller invokes it inside a scope as
 * effects arrive. Results flow back to the screen through the view model, onAction or the
 * MutableState values passed in. The account and paywall handlers only route and launch work. The
 * notification handler chooses between a refresh prompt, the in-app notification settings, the
 * system settings and a runtime permission request.
 */
package app.effects

import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import app.analytics.events.NotificationsDisabledEvent
import app.analytics.events.NotificationsEnabledEvent
import app.analytics.events.ScreenViewEvent
import app.auth.GoogleAuthClient
import app.billing.BillingManager
import app.navigation.ExternalNavigator
import app.navigation.ModalNavigator
import app.navigation.Navigator
import app.navigation.util.baseRoute
import app.notifications.NotificationAction
import app.notifications.NotificationEffect
import app.notifications.settings.openNotificationSettings
import app.paywall.PaywallAction
import app.paywall.PaywallEffect
import app.paywall.navigation.ProductPurchasedDestination
import app.paywall.navigation.PurchaseResultDestination
import app.paywall.navigation.SubscriptionPurchasedDestination
import app.permissions.NotificationPermissionsController
import app.permissions.PromptRequest
import app.permissions.PromptType
import app.permissions.PromptUiState
import app.purchases.PurchaseRepository
import app.screens.AccountDestination
import app.sso.RegisterDestination
import app.screens.SubscriptionDestination
import app.screens.WebPageDestination
import app.subscriptions.SubscriptionManager
import app.util.orFalse
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import kotlin.reflect.KFunction1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The handler label lets the Back branch return from the lambda early, without falling through to
 * the parent navigateUp.
 */
fun accountEffectHandler(
    navigator: ModalNavigator,
    router: Navigator,
    viewModel: AccountViewModel,
    facebookLoginLauncher: ActivityResultLauncher<Collection<String>>,
    navController: NavHostController,
    analytics: AnalyticsTracker,
    context: Context,
    scope: CoroutineScope,
): CoroutineScope.(AccountEffect) -> Unit = handler@{ effect ->
    when (effect) {
        AccountEffect.Close -> navigator.close()

        AccountEffect.OpenLogin -> {
            // Pop back to the screen if it is already on the back stack, else navigate to it
            val destination = AccountDestination(1)
            val controller = router.navController
            val entry = controller.currentBackStack.value.firstOrNull {
                it.destination.baseRoute() == destination.route
            }
            // Pop with inclusive false keeps the found login entry on top. Navigation happens only
            // when no entry matches or the pop fails.
            if (entry == null || !controller.popBackStack(entry.destination.id, false)) {
                router.navigate(destination, false)
            }
        }

        AccountEffect.OpenRegister -> router.navigate(RegisterDestination, false)

        is AccountEffect.OpenWebPage ->
            router.navigate(WebPageDestination(effect.title, effect.url, effect.source), false)

        AccountEffect.FacebookLogin -> {
            // Loading starts before the launcher opens, and only the email permission is
            // requested.
            viewModel.onAction(AccountAction.StartLoading)
            facebookLoginLauncher.launch(listOf("email"))
        }

        AccountEffect.NavigateUp -> navController.navigateUp()

        is AccountEffect.TrackScreen -> analytics.track(ScreenViewEvent(effect.name))

        // Example: outside mode 1, if the top screen is not the AccountDestination(3) route, the
        // stack is popped inclusively to that route's first entry, or by a single entry if that
        // entry is absent or the pop fails. The lambda then returns. In mode 1, or when already on
        // that route, the parent controller navigates up instead.
        AccountEffect.Back -> {
            val destination = AccountDestination(3)
            val controller = navigator.navController
            if (navigator.mode != 1) {
                // Graph nodes sit on the back stack alongside screens, so they are skipped to find
                // the visible destination.
                val current = controller.currentBackStack.value
                    .filter { it.destination !is NavGraph }
                    .lastOrNull()
                if (current?.destination?.baseRoute() != destination.route) {
                    val entry = controller.currentBackStack.value.firstOrNull {
                        it.destination.baseRoute() == destination.route
                    }
                    if (entry == null || !controller.popBackStack(entry.destination.id, true)) {
                        controller.popBackStack()
                    }
                    return@handler
                }
            }
            navigator.parentNavController.navigateUp()
        }

        AccountEffect.GoogleLogin -> {
            viewModel.onAction(AccountAction.StartLoading)
            // A new client is created for each login effect, and sign-in runs in the passed scope,
            // not the receiver scope. A token is forwarded to the view model. An error discards
            // the exception and only stops loading.
            val googleAuthClient = GoogleAuthClient(context, scope)
            val onSuccess = { token: String -> viewModel.onAction(AccountAction.GoogleTokenReceived(token)) }
            val onError = { _: Throwable -> viewModel.onAction(AccountAction.StopLoading) }
            scope.launch { googleAuthClient.signIn(onSuccess, onError) }
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
fun notificationEffectHandler(
    permissionsController: NotificationPermissionsController,
    navigator: Navigator,
    externalNavigator: ExternalNavigator,
    onAction: KFunction1<NotificationAction, Job>,
    analytics: AnalyticsTracker,
    promptState: MutableState<PromptUiState>,
    activity: ComponentActivity,
    dialogState: MutableState<Boolean>,
): CoroutineScope.(NotificationEffect) -> Unit = { effect ->
    when (effect) {
        is NotificationEffect.RequestPermission -> {
            // A refresh takes priority over every other path. If no prompt host is registered,
            // nothing is shown.
            val refreshNeeded = permissionsController.isRefreshNeeded()
            val permissions = permissionsController.permissions
            if (refreshNeeded) {
                val host = promptState.value.host
                if (host != null) {
                    host.show(
                        PromptRequest(
                            PromptType.REFRESH,
                            {
                                dialogState.value = false
                                externalNavigator.openSettings(activity)
                            },
                            { navigator.navController.popBackStack() }
                        )
                    )
                }
            } else if (permissionsController.areNotificationsEnabled() ?: true) {
                navigator.openNotificationSettings()
            } else {
                val attempts = effect.attempts
                // Once the user has denied more than once without rationale, only the settings can grant it
                val shouldOpenSettings = permissions["android.permission.POST_NOTIFICATIONS"]?.let { handle ->
                    val status = handle.state.status
                    // Example: with attempts 2, permission not granted and no rationale, the
                    // result is true and the system settings open. With attempts 1 it is false and
                    // a request is made. A missing permission entry gives null, which orFalse
                    // turns into false.
                    !(status.isGranted || handle.state.status.shouldShowRationale || attempts <= 1)
                }
                if (shouldOpenSettings.orFalse()) {
                    externalNavigator.openSettings(null)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The attempt count is reported before the system dialog is requested.
                    onAction(NotificationAction.PermissionRequested(attempts))
                    permissions["android.permission.POST_NOTIFICATIONS"]?.request()
                }
            }
        }

        NotificationEffect.SyncStatus -> {
            // As in RequestPermission, an unknown status is treated as enabled.
            if (permissionsController.areNotificationsEnabled() ?: true) {
                onAction(NotificationAction.Enable)
            } else {
                onAction(NotificationAction.Disable)
            }
        }

        is NotificationEffect.StatusChanged -> {
            // The change is tracked first, then the same refresh prompt as in RequestPermission is
            // shown if a host exists.
            analytics.track(if (effect.enabled) NotificationsEnabledEvent else NotificationsDisabledEvent)
            val host = promptState.value.host
            if (host != null) {
                host.show(
                    PromptRequest(
                        PromptType.REFRESH,
                        {
                            dialogState.value = false
                            externalNavigator.openSettings(activity)
                        },
                        { navigator.navController.popBackStack() }
                    )
                )
            }
        }
    }
}

fun paywallEffectHandler(
    navigator: ModalNavigator,
    router: Navigator,
    navController: NavHostController,
    externalNavigator: ExternalNavigator,
    purchaseRepository: PurchaseRepository,
    billingManager: BillingManager,
    subscriptionManager: SubscriptionManager,
    onAction: (PaywallAction) -> Unit,
): CoroutineScope.(PaywallEffect) -> Unit = { effect ->
    when (effect) {
        PaywallEffect.Close -> navigator.close()

        PaywallEffect.OpenSubscriptions -> router.navigate(SubscriptionDestination(2), false)

        // Restore runs in a coroutine of the receiver scope, so the handler returns before it
        // finishes.
        PaywallEffect.RestorePurchases -> launch { purchaseRepository.restorePurchases(billingManager) }

        is PaywallEffect.PurchaseCompleted -> {
            val type = effect.type
            val purchaseDetails = effect.purchaseDetails
            val productId = effect.productId
            // Ordinal 0 selects the subscription result screen and 1 the product one. Any other
            // ordinal throws.
            val destination: PurchaseResultDestination = when (type.ordinal) {
                0 -> SubscriptionPurchasedDestination(productId, purchaseDetails)
                1 -> ProductPurchasedDestination(productId, purchaseDetails)
                else -> throw NoWhenBranchMatchedException()
            }
            router.navigate(destination, false)
        }

        is PaywallEffect.StartPurchase -> launch { subscriptionManager.purchase(effect, onAction) }

        // PopBack uses the router's controller, while NavigateUp and OpenLink use the
        // navController passed in.
        PaywallEffect.PopBack -> router.navController.popBackStack()

        is PaywallEffect.OpenLink -> {
            // The current screen is left before the link opens externally.
            navController.navigateUp()
            externalNavigator.openLink(effect.url)
        }

        PaywallEffect.NavigateUp -> navController.navigateUp()
    }
}
