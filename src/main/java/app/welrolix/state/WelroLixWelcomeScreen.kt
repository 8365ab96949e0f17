package app.welrolix.state

import analytics.LocalAnalyticsTracker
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
import components.AppButton
import dialogs.AppDialog
import events.ObserveEvents
import java.util.Locale
import locals.LocalNavigationController
import locals.LocalNavigationHandler
import locals.LocalNavigator
import permissions.rememberLocationPermissionLauncher
import text.textResource
import theme.AppColors
import theme.DisplayFont
import theme.TextFont
import tracking.TrackScreenView

val titleTextStyle: TextStyle = TextStyle(
    fontSize = 24.sp,
    fontWeight = x3.u_2.I,
    fontFamily = DisplayFont,
    lineHeight = 28.8.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = e4.f_2.c,
        trim = LineHeightStyle.Trim.None,
    ),
)

val subtitleTextStyle: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = x3.u_2.F,
    lineHeight = 22.4.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = e4.f_2.c,
        trim = LineHeightStyle.Trim.None,
    ),
    fontFamily = TextFont,
)

@Composable
fun WelroLixWelcomeScreen(
    viewModel: CircuitLocationViewModel = hiltViewModel(),
) {
    val navigator = LocalNavigator.current
    val navigationHandler = LocalNavigationHandler.current
    val navigationController = LocalNavigationController.current
    val analyticsTracker = LocalAnalyticsTracker.current
    // The launcher is wrapped so the event handler always uses the current one; it forwards each
    // location permission result to the view model.
    val permissionLauncher by rememberUpdatedState(
        rememberLocationPermissionLauncher { result -> viewModel.onLocationPermissionResult(result) }
    )
    val uiState by viewModel.uiState.collectAsState()
    TrackScreenView(uiState.welroLixRaceName) {
        analyticsTracker.trackScreenView(uiState)
    }
    // One-off events from the view model, such as navigation or a permission request, are handled
    // here rather than through state.
    ObserveEvents(viewModel.events) { event ->
        onWelcomeEvent(event, navigator, navigationController, navigationHandler, viewModel, permissionLauncher)
    }
    WelcomeContent(
        state = uiState,
        action = viewModel::setAction,
    )
}

@Composable
fun WelcomeContent(
    state: WelroLixWelcomeScreenState,
    action: (Action) -> Unit,
) {
    // Children stack in declaration order, so each later child draws over the earlier ones. The
    // order here is background, top bar, gradient, phone image, bottom button, text column, then
    // the dialog.
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(id = R.drawable.onboarding_location_permissions_background),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = g3.h_2.f,
        )
        Row(
            modifier = Modifier.padding(22.dp),
            verticalAlignment = i2.d_2.J,
        ) {
            // The back button is dropped when the screen is opened from at-circuit mode. The
            // weighted spacer still keeps the info button at the far end.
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
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(lj.d_2.h(0f to p2.s_2.j, 1f to p2.s_2.b))
        )
        // The ratio is width over height. For example, 236dp wide gives about 182dp tall. The
        // 140dp bottom padding leaves room for the button area below.
        Image(
            painter = painterResource(id = R.drawable.live_timing_phone_v2),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 56.dp, top = 32.dp, bottom = 140.dp)
                .align(i2.d_2.f)
                .aspectRatio(1.2967033f),
            alignment = i2.d_2.f,
            contentScale = g3.h_2.b,
        )
        // While loading, a spinner replaces the continue button at the same bottom position, so
        // the button can't be pressed mid-load.
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .align(i2.d_2.G),
                color = m1.m0_2.a.current.a,
            )
        } else {
            // A live event gets the live timing label; otherwise the not-available label is shown.
            // The click always sends OnContinueClick.
            val buttonTitle =
                if (state.liveEvent) R.string.live_timing_lite_live_timing else R.string.live_timing_not_available_button
            AppButton(
                text = textResource(buttonTitle),
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 32.dp)
                    .align(i2.d_2.G)
                    .fillMaxWidth(),
                onClick = { action(WelroLixWelcomeAction.OnContinueClick) },
            )
        }
        // Background comes before padding, so the gradient also covers the 24dp inset. Then 35% of
        // the remaining height is taken, and the content scrolls if it is taller than that.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(lj.d_2.h(0f to p2.s_2.j, 0.5f to p2.s_2.b))
                .padding(24.dp)
                .fillMaxHeight(0.35f)
                .align(i2.d_2.G)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = l0.k_2.e,
            horizontalAlignment = i2.d_2.M,
        ) {
            val titleRes = R.string.live_timing_landing_title
            Text(
                text = stringResource(titleRes).uppercase(Locale.ROOT),
                modifier = Modifier.padding(top = 16.dp),
                color = m1.m0_2.a.current.b,
                style = titleTextStyle,
            )

            val subtitleRes =
                if (state.liveEvent) R.string.live_timing_landing_subtitle else R.string.live_timing_not_available_message
            Text(
                text = stringResource(subtitleRes).uppercase(Locale.ROOT),
                modifier = Modifier.padding(top = 8.dp),
                color = m1.m0_2.a.current.o,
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
                val buttonTitle =
                    if (state.liveEvent) R.string.live_timing_lite_live_timing else R.string.live_timing_not_available_button
                val statusBuilder = textResource(buttonTitle)
                AppButton(
                    text = statusBuilder,
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp, bottom = 32.dp)
                        .fillMaxWidth(),
                    onClick = { action(WelroLixWelcomeAction.OnContinueClick) },
                )
            }
        }

        // Declared last so that, when shown, it draws above everything else in the Box.
        NotAtTheCircuitDialog(
            state = state,
            action = action
        )
    }
}

@Composable
fun NotAtTheCircuitDialog(
    state: WelroLixWelcomeScreenState,
    action: (Action) -> Unit,
) {
    // Visibility depends only on the state flag, so hiding the dialog means emitting new state.
    if (state.showNotAtTheCircuitDialog) {
        AppDialog(false) {
            NotAtTheCircuitDialogContent(action = action)
        }
    }
}
