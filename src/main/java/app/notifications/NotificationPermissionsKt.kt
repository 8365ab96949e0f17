/*
 * Shows an onboarding screen that asks for notification and location permissions, drawing a sample
 * notification card at the top and a title, description and two buttons at the bottom, over a
 * gradient that darkens downwards. PermissionsRoute collects the view model's UI state and builds
 * a multiple-permission request. It passes each effect from the view model to
 * onNotificationPermissionEvent, together with that request, the navigator, the launcher, the
 * event dispatcher, the activity, the latest lifecycle event and the current state. Button taps
 * and dialog choices return to the view model as NotificationPermissionsAction values through
 * sendAction. The dialog composables hold no state of their own and draw only from the state and
 * callback they receive.
 */
package app.notifications

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush.Companion.verticalGradient
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics3.LocalEventDispatcher
import app.placeholder.TextValue
import app.ui.theme.AppFontFamily
import buttons.LinkButton
import buttons.PrimaryButton
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.onboarding.screens.NotificationPermissionsAction
import com.fennovex.officialmotogp.onboarding.screens.NotificationPermissionsState
import com.fennovex.officialmotogp.onboarding.screens.NotificationPermissionsViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.ramcosta.composedestinations.annotation.Destination
import effects.CollectEffects
import locals.LocalActivity
import locals.LocalActivityLauncher
import locals.LocalRouteNavigator

@OptIn(ExperimentalPermissionsApi::class)
@Destination(style = TransparentDialogTransitions::class)
@Composable
fun PermissionsRoute(
    viewModel: NotificationPermissionsViewModel = hiltViewModel()
) {
    val navigator = LocalRouteNavigator.current
    val activityLauncher = LocalActivityLauncher.current
    val eventDispatcher = LocalEventDispatcher.current
    val activity = LocalActivity.current

    val state by viewModel.uiState.collectAsState()
    // Both this and state are delegated properties, so the effect handler below reads their
    // current values each time it runs, not the values from when the lambda was created.
    val lifecycleEvent by rememberUpdatedState(rememberLifecycleEvent())

    val onAction = viewModel::sendAction

    // Every permission in the list is requested together, and onPermissionsResult receives the
    // results for all of them at once.
    val permissionsState = rememberMultiplePermissionsState(
        permissions = buildList {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On an API 31
            // device the list therefore holds just the two location permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(POST_NOTIFICATIONS)
            }
            add(ACCESS_COARSE_LOCATION)
            add(ACCESS_FINE_LOCATION)
        }, onPermissionsResult = { results ->
            onAction(NotificationPermissionsAction.PermissionsResult(results))
            eventDispatcher.dispatchEvent(POST_NOTIFICATION_PERMISSION_DONE)
        }
    )

    LoadFromRouteListEffect {
        eventDispatcher.consumePendingEvent()
    }

    // The handler runs once for each effect the view model emits and receives everything it may
    // need to request permissions, navigate or launch an activity.
    CollectEffects(viewModel.effect, null) { event ->
        onNotificationPermissionEvent(
            event = event,
            permissionsState = permissionsState,
            navigator = navigator,
            activityLauncher = activityLauncher,
            onAction = onAction,
            eventDispatcher = eventDispatcher,
            lifecycleEvent = lifecycleEvent,
            activity = activity,
            state = state,
        )
    }

    DialogScreenContainer(true, true, DialogBackgroundColor) {
        NotificationPermissionsDialog(state = state, onAction = viewModel::sendAction)
    }
}

@Composable
fun NotificationPermissionsDialog(
    state: NotificationPermissionsState,
    onAction: (NotificationPermissionsAction) -> Unit
) {
    // Keeps the content below the status bar
    val topPadding = WindowInsets.statusBars
        .only(WindowInsetsSides.Top)
        .asPaddingValues()
        .calculateTopPadding()
    // Keyed on topPadding, so a new PaddingValues is built only when the status bar inset changes
    // and not on every recomposition.
    val contentPadding = remember(topPadding) { PaddingValues(top = topPadding) }

    // Always composed, and shown only while state.permissionRequested is true. Confirm,
    // dismiss and a dismiss request (back or outside tap) are reported as separate actions.
    Pre13NotificationPermissionDialog(
        show = state.permissionRequested,
        onConfirm = { onAction(NotificationPermissionsAction.OpenSettings) },
        onDismiss = { onAction(NotificationPermissionsAction.Later) },
        onDismissRequest = { onAction(NotificationPermissionsAction.Close) }
    )

    // The full-size gradient Box comes first, so it is drawn behind the preview and the settings.
    // The preview is pinned to the top edge and the settings to the bottom edge, and both are
    // centred horizontally between the parent's edges.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (preview, settings) = createRefs()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(BackgroundGradient)
        )

        SampleNotificationPreview(
            modifier = Modifier
                .constrainAs(preview) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(contentPadding)
        )

        NotificationSettingsContent(
            modifier = Modifier.constrainAs(settings) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            onAction = onAction
        )
    }
}

@Composable
fun NotificationSettingsContent(
    modifier: Modifier,
    onAction: (NotificationPermissionsAction) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Kotlin's String.uppercase() uses the invariant locale, so the title is upper-cased the
        // same way on every device language.
        Text(
            text = stringResource(id = R.string.onboarding_notification_settings_title).uppercase(),
            style = MaterialTheme.typography.onboardingTitle
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = R.string.onboarding_notification_settings_description),
            style = MaterialTheme.typography.onboardingDescription
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Allow and Skip are distinct actions, and the view model decides what each one does.
        PrimaryButton(
            text = TextValue(resId = R.string.onboarding_notification_settings_btn_enable_notifications),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onAction(NotificationPermissionsAction.Allow) }
        )

        Spacer(modifier = Modifier.height(16.dp))

        LinkButton(
            text = TextValue(resId = R.string.onboarding_btn_not_now),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.onPrimary,
            onClick = { onAction(NotificationPermissionsAction.Skip) }
        )
    }
}

@Composable
fun SampleNotificationPreview(modifier: Modifier) {
    // The card background is NotificationCardColor at 80% alpha with 16dp corners. The row padding
    // is vertical only, so the logo padding and the trailing spacer provide the horizontal insets.
    Row(
        modifier = modifier
            .background(NotificationCardColor.copy(alpha = 0.8f), RoundedCornerShape(16.dp))
            .padding(vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_mgp_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 9.dp, end = 8.dp)
                .size(38.dp)
        )

        // With weight 1f, the text column takes all the width left over after the logo and the
        // 14dp trailing spacer, so long text wraps instead of pushing those aside.
        Column(modifier = Modifier.weight(1f)) {
            Row {
                Text(
                    text = stringResource(id = R.string.app_name),
                    color = TitleColor,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily,
                    fontSize = 14.sp,
                    letterSpacing = (-0.02).em,
                    lineHeight = 14.sp
                )

                // This weighted spacer takes the free width in the header row and pushes the time
                // text to the right end.
                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = stringResource(id = R.string.onboarding_sample_notification_time),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = DescriptionFadedColor,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    fontSize = 12.sp,
                    letterSpacing = (-0.02).em,
                    lineHeight = 14.sp
                )
            }

            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = stringResource(id = R.string.onboarding_sample_notification_text),
                color = DescriptionColor,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                fontSize = 13.sp,
                letterSpacing = (-0.05).em,
                lineHeight = 13.sp
            )
        }

        // This spacer acts as the card's right inset, because the row itself has no horizontal
        // padding.
        Spacer(modifier = Modifier.width(14.dp))
    }
}


private val TitleColor = Color(0xFF222222)
private val DescriptionColor = Color(0xFF3F3F3F)
/**
 * The faded colour is the description colour at half its alpha, used for the time label.
 */
private val DescriptionFadedColor = DescriptionColor.copy(alpha = 0.5f)

/**
 * The gradient is transparent at the top, reaches 50% black at 10% of its height, and ends fully
 * black at the bottom, so the bottom text and buttons sit on the darkest part.
 */
private val BackgroundGradient = verticalGradient(
    0f to Color.Transparent,
    .1f to Color.Black.copy(alpha = 0.5f),
    1f to Color.Black
)
