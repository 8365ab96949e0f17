package app.notifications

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ads.signals.AdSignalUtils
import app.analytics3.EventDispatcher
import app.modal.feature.ActivityLauncher
import app.modal.feature.RouteNavigator
import app.tabs.ClickType
import app.tabs.TabDestination
import app.theme.AppColors
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.onboarding.screens.NotificationPermissionsAction
import com.fennovex.officialmotogp.onboarding.screens.NotificationPermissionsEffect
import com.fennovex.officialmotogp.onboarding.screens.NotificationPermissionsState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/*
 * The names that the notification permission screen (NotificationPermissionsKt.kt) uses and no file holds,
 * written from its calls.
 */

/** The screen's destination style: a dialog over a transparent transition (the onboarding graph shows it as its last step). */
object TransparentDialogTransitions

/** The system's permission dialog was answered, as analytics records it. */
object POST_NOTIFICATION_PERMISSION_DONE : AdSignalUtils(), TabDestination {
    override fun getTab() = ClickType.NotificationSettings
    override fun getBundle() = bundleOf("element" to "post_notification_permission", "text" to "done")
}

/** The analytics dispatcher sends each event as it is given: it keeps none pending, so there is none to consume. */
@Suppress("UnusedReceiverParameter")
fun EventDispatcher.consumePendingEvent() = Unit

/** The screen's background behind its own gradient. */
val DialogBackgroundColor = AppColors.background

/** The sample notification's card. */
val NotificationCardColor = Color.White

/** The onboarding screens' title and description texts (the get-started screen's too). */
val Typography.onboardingTitle: TextStyle get() = headlineMedium.copy(fontWeight = FontWeight.Bold)
val Typography.onboardingDescription: TextStyle get() = bodyLarge.copy(color = Color.White)

/**
 * A dialog destination's screen: [content] over the whole screen on [backgroundColor]. Back leaves it only when
 * [dismissOnBackPress]; a dialog that fills the screen has no outside, so [dismissOnClickOutside] changes nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DialogScreenContainer(
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    backgroundColor: Color,
    content: @Composable () -> Unit,
) {
    BackHandler(enabled = !dismissOnBackPress) {}
    Box(Modifier.fillMaxSize().background(backgroundColor)) { content() }
}

/** The screen's latest lifecycle event (ON_ANY until the first one). */
@Composable
fun rememberLifecycleEvent(): Lifecycle.Event {
    val owner = LocalLifecycleOwner.current
    var event by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, latest -> event = latest }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    return event
}

/** Runs [block] once, when the route is loaded. */
@Composable
fun LoadFromRouteListEffect(block: suspend () -> Unit) {
    LaunchedEffect(Unit) { block() }
}

/**
 * Below Android 13 there is no system dialog for the notifications: the app's own dialog, shown while [show],
 * asks to allow them ([onConfirm]) or not now ([onDismiss]).
 */
@Composable
fun Pre13NotificationPermissionDialog(show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, onDismissRequest: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.onboarding_pre13_notification_dialog_confirm)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.onboarding_btn_not_now)) } },
        title = { Text(stringResource(R.string.onboarding_pre13_notification_dialog_title)) },
        text = { Text(stringResource(R.string.onboarding_pre13_notification_dialog_text)) },
    )
}

/**
 * Does what the screen's view model asks: a request asks the system for the permissions (and counts it); the
 * answer, or "not now", ends the onboarding: the app goes on to the main screen with the link it was opened with.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Suppress("UNUSED_PARAMETER")
fun onNotificationPermissionEvent(
    event: NotificationPermissionsEffect,
    permissionsState: MultiplePermissionsState,
    navigator: RouteNavigator,
    activityLauncher: ActivityLauncher,
    onAction: (NotificationPermissionsAction) -> Unit,
    eventDispatcher: EventDispatcher,
    lifecycleEvent: Lifecycle.Event,
    activity: Activity,
    state: NotificationPermissionsState,
) {
    when (event) {
        is NotificationPermissionsEffect.RequestCount -> {
            permissionsState.launchMultiplePermissionRequest()
            onAction(NotificationPermissionsAction.TrackEvent(event.count + 1))
        }
        NotificationPermissionsEffect.Idle, is NotificationPermissionsEffect.PermissionResult ->
            activityLauncher.openMainAndFinish(activity.intent.data ?: Uri.EMPTY)
    }
}
