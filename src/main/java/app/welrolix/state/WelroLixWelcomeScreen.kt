/*
 * Draws the welcome screen for the live timing location flow and connects it to a Hilt view model.
 * WelroLixWelcomeScreen collects uiState, sends button taps to onWelcomeAction and one-off effects
 * to onWelcomeEvent, and turns the location permission result into Granted or Denied actions.
 * WelcomeContent holds no state of its own: it renders the given WelroLixState as stacked Box
 * layers and reports taps through the action callback. NotAtTheCircuitDialog adds a dialog while
 * the state reports an error.
 */
package app.welrolix.state

import app.analytics.LocalAnalyticsTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.viewmodel.Action
import buttons.PrimaryButton
import dialogs.AppDialog
import events.ObserveEvents
import java.util.Locale
import locals.LocalModalNavController
import locals.LocalModalNavigator
import app.navigation.LocalNavigator
import permissions.rememberLocationPermissionLauncher
import app.resources.textResource
import app.theme.AppColors
import theme.DisplayFont
import theme.TextFont
import tracking.TrackScreenView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Brush
import com.fennovex.officialmotogp.race_centre.screens.live_timing.WelroLixAction
import com.fennovex.officialmotogp.race_centre.screens.live_timing.WelroLixState
import com.fennovex.officialmotogp.race_centre.screens.live_timing.WelroLixWelcomeViewModel

/**
 * Line height 28.8sp is 1.2 times the 24sp font size. Center alignment with Trim.None splits the
 * extra leading evenly above and below each line, including the first and last lines.
 */
val titleTextStyle: TextStyle = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = DisplayFont,
    lineHeight = 28.8.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

/**
 * Uses the same line-height scheme as the title: 22.4sp is 1.4 times the 16sp font size.
 */
val subtitleTextStyle: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 22.4.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
    fontFamily = TextFont,
)

@Composable
fun WelroLixWelcomeScreen(
    viewModel: WelroLixWelcomeViewModel = hiltViewModel(),
) {
    val navigator = LocalNavigator.current
    val navigationHandler = LocalModalNavigator.current
    val navigationController = LocalModalNavController.current
    val analyticsTracker = LocalAnalyticsTracker.current
    // The launcher sends Granted for a true permission result and Denied for false. Reading it
    // through rememberUpdatedState means the lambda passed to ObserveEvents gets the launcher's
    // latest value each time it runs.
    val permissionLauncher by rememberUpdatedState(
        rememberLocationPermissionLauncher { result -> viewModel.sendAction(if (result) WelroLixAction.Granted else WelroLixAction.Denied) }
    )
    // collectAsState recomposes this screen each time the view model publishes a new state.
    val uiState by viewModel.uiState.collectAsState()
    // Tracking is keyed on raceName, and the whole uiState is passed to the tracker.
    TrackScreenView(uiState.raceName) {
        analyticsTracker.trackScreenView(uiState)
    }
    // One-off effects from the view model go to onWelcomeEvent, along with the three navigation
    // handles, the view model and the permission launcher.
    ObserveEvents(viewModel.effect) { event ->
        onWelcomeEvent(event, navigator, navigationController, navigationHandler, viewModel, permissionLauncher)
    }
    // The cast gives onWelcomeAction a WelroLixWelcomeAction; the buttons in WelcomeContent send
    // members of WelroLixWelcomeAction.
    WelcomeContent(
        state = uiState,
        action = { onWelcomeAction(it as WelroLixWelcomeAction, viewModel, navigator) },
    )
}

@Composable
fun WelcomeContent(
    state: WelroLixState,
    action: (Action) -> Unit,
) {
    // Box children draw in order, so each later layer paints over the earlier ones: background,
    // top row, darkening gradient, phone image, bottom button, text column, then the dialog.
    Box(modifier = Modifier.fillMaxSize()) {
        // FillBounds stretches the background to the Box's exact size and ignores the image's own
        // aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.onboarding_location_permissions_background),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        Row(
            modifier = Modifier.padding(22.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button is left out when the screen was opened from at-circuit mode. The
            // Spacer still pushes the info button to the right edge.
            if (!state.fromAtCircuitMode) {
                IconButton(
                    onClick = { action(WelroLixWelcomeAction.OnBackClick) },
                    modifier = Modifier.size(30.dp),
                    colors = IconButtonDefaults.iconButtonColors(contentColor = AppColors.iconContent),
                ) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            IconButton(
                onClick = { action(WelroLixWelcomeAction.OnInfoClick) },
                modifier = Modifier.size(30.dp),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = AppColors.iconContainer.copy(alpha = 0.78f),
                    contentColor = AppColors.iconContent,
                ),
            ) {
                Icon(imageVector = Icons.Filled.Info, contentDescription = null)
            }
        }
        // This full-screen gradient runs from transparent at the top to black at the bottom. It is
        // drawn after the top row, but it is nearly transparent at that height.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(0f to Color.Transparent, 1f to Color.Black))
        )
        // The phone image is anchored right-centre with a fixed width-to-height ratio. The 140dp
        // bottom padding keeps it above the button area.
        Image(
            painter = painterResource(id = R.drawable.live_timing_phone_v2),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 56.dp, top = 32.dp, bottom = 140.dp)
                .align(Alignment.CenterEnd)
                .aspectRatio(1.2967033f),
            alignment = Alignment.CenterEnd,
            contentScale = ContentScale.Fit,
        )
        // While loading, a spinner takes the place of the button, so OnContinueClick cannot be
        // sent until loading ends.
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .align(Alignment.BottomCenter),
                color = MaterialTheme.colorScheme.primary,
            )
        } else {
            // liveEvent chooses the label: the live timing text when true, the not-available text
            // when false. A tap sends OnContinueClick in both cases.
            val buttonTitle =
                if (state.liveEvent) R.string.live_timing_lite_live_timing else R.string.live_timing_not_available_button
            PrimaryButton(
                text = textResource(buttonTitle),
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 32.dp)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                onClick = { action(WelroLixWelcomeAction.OnContinueClick) },
            )
        }
        // Modifier order matters here. Padding comes before fillMaxHeight, so the 35% is taken of
        // the height left after 24dp on each side: with 800dp available, the content area is 0.35
        // × 752 = 263.2dp and the column is 311.2dp tall. The background comes before the padding,
        // so the gradient covers the padded area and is fully black from halfway down.
        // verticalScroll lets the content scroll when it does not fit.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(0f to Color.Transparent, 0.5f to Color.Black))
                .padding(24.dp)
                .fillMaxHeight(0.35f)
                .align(Alignment.BottomCenter)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val titleRes = R.string.live_timing_landing_title
            Text(
                text = stringResource(titleRes).uppercase(Locale.ROOT),
                modifier = Modifier.padding(top = 16.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                style = titleTextStyle,
            )

            // The subtitle follows the same liveEvent switch as the button label.
            val subtitleRes =
                if (state.liveEvent) R.string.live_timing_landing_subtitle else R.string.live_timing_not_available_message
            Text(
                text = stringResource(subtitleRes).uppercase(Locale.ROOT),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = subtitleTextStyle,
            )

            Spacer(modifier = Modifier.weight(1f))

            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(bottom = 32.dp),
                    color = AppColors.loadingIndicator,
                )
            } else {
                // Uses the same label rule as the button placed earlier in the Box. This one sits
                // inside the text column, which is drawn over it.
                val buttonTitle =
                    if (state.liveEvent) R.string.live_timing_lite_live_timing else R.string.live_timing_not_available_button
                val statusBuilder = textResource(buttonTitle)
                PrimaryButton(
                    text = statusBuilder,
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp, bottom = 32.dp)
                        .fillMaxWidth(),
                    onClick = { action(WelroLixWelcomeAction.OnContinueClick) },
                )
            }
        }

        // This is composed each time WelcomeContent is; it only shows anything while
        // state.hasError is true.
        NotAtTheCircuitDialog(
            state = state,
            action = action
        )
    }
}

@Composable
fun NotAtTheCircuitDialog(
    state: WelroLixState,
    action: (Action) -> Unit,
) {
    // The dialog content gets the same action callback, so its taps reach the screen's action
    // handler.
    if (state.hasError) {
        AppDialog(false) {
            NotAtTheCircuitDialogContent(action = action)
        }
    }
}
