/*
 * Builds the paywall screens for two passes, each in a confirmation variant and an options variant
 * that picks and buys a subscription. Every screen reads its ViewModel's uiState as Compose state
 * and records a screen-view event. It also mounts a dialog composable that draws nothing and turns
 * the ViewModel's one-shot effects into navigation or billing work. It builds fixed resource data
 * once with remember and passes viewModel::sendAction down as the only route for user actions.
 * Both content layouts draw a cropped background image from the top edge, with the interactive
 * column anchored to the bottom.
 */
package app.paywall

import app.analytics.LocalAnalytics
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.billing.BillingConnector
import buttons.PrimaryButton
import com.fennovex.officialmotogp.R
import app.tracking.TrackScreenComposable
import effects.rememberAppNavigator
import app.orientation.mode.ErrorInfo
import app.ui.error.GeneralErrorScreen
import app.ui.error.defaultErrorColors
import events.ObserveEvents
import items.PassWallItemRow
import kotlinx.coroutines.flow.Flow
import locals.LocalActivity
import locals.LocalModalNavController
import locals.screenPadding
import modifiers.conditional
import modifiers.externalLauncher
import options.SubscriptionOptions
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennovex.officialmotogp.inapp_purchases.screen.ConfirmWallAction
import com.fennovex.officialmotogp.inapp_purchases.screen.ConfirmWallResolution
import com.fennovex.officialmotogp.inapp_purchases.screen.ConfirmWallState
import com.fennovex.officialmotogp.inapp_purchases.screen.ConfirmWallViewModel
import com.fennovex.officialmotogp.inapp_purchases.screen.RenriTraWallViewModel
import com.fennovex.officialmotogp.inapp_purchases.screen.SubscriptionAction
import com.fennovex.officialmotogp.inapp_purchases.screen.SubscriptionEffect
import com.fennovex.officialmotogp.inapp_purchases.screen.SubscriptionState
import com.fennovex.officialmotogp.inapp_purchases.screen.VideoBravaTorViewModel
import passdata.ConfirmationUIData
import bravator.model.BravaTorInfoItem
import bravator.model.BravaTorUIData
import resources.UiText
import theme.AccentColor
import typography.ctaText
import app.text.plainText
import uikit.rememberPreviewPadding
import uikit.resourceText

/**
 * Shows an error overlay only when errorInfo is non-null and emits nothing otherwise, so callers
 * can place it without checking first. Its retry goes back to the confirmation ViewModel as
 * ConfirmWallAction.Retry.
 */
@Composable
fun UserActionButton(
    modifier: Modifier,
    errorInfo: ErrorInfo?,
    onClick: (ConfirmWallAction) -> Unit
) {
    if (errorInfo != null) {
        // Uses the same white-and-accent palette as LoginCta, so both error views look alike.
        val colors = defaultErrorColors(Color.White, AccentColor, AccentColor)
        GeneralErrorScreen(errorInfo, modifier, colors, false) { onClick(ConfirmWallAction.Retry) }
    }
}

/**
 * Takes a non-null ErrorInfo, so the caller decides whether the subscription error shows at all.
 */
@Composable
fun LoginCta(
    errorInfo: ErrorInfo,
    onClick: (SubscriptionAction) -> Unit
) {
    // Unlike UserActionButton, this always draws, always at full width, and its retry is a
    // BravaTorAction.
    val modifier = Modifier.fillMaxWidth()
    val colors = defaultErrorColors(Color.White, AccentColor, AccentColor)
    GeneralErrorScreen(errorInfo, modifier, colors, false) { onClick(SubscriptionAction.Retry) }
}

/**
 * Draws no UI. It only installs a back handler and collects the confirmation flow's
 * ConfirmWallResolution events for as long as it stays in composition.
 */
@Composable
fun BravaTorDialog(
    flow: Flow<ConfirmWallResolution>,
    onDismiss: (ConfirmWallAction) -> Unit
) {
    // The navigator, external launcher and modal nav controller are read here at composition, so
    // the event lambda below uses these instances.
    val navigator = rememberAppNavigator()
    val urlLauncher = externalLauncher(LocalContext.current)
    val navController = LocalModalNavController.current
    // System back is intercepted and turned into an Open action (back where the purchase was started) instead of the default pop.
    BackHandler { onDismiss(ConfirmWallAction.Open) }
    // Each resolution goes to the navigator together with the modal nav controller and the
    // external launcher, so the navigator can move within the modal graph or hand off outside the
    // app.
    ObserveEvents(flow, null) { event ->
        navigator.handleEvent(event, navController, urlLauncher)
    }
}

/**
 * Counterpart of BravaTorDialog for the options screens. It has no BackHandler, so system back
 * keeps its default behaviour here. It passes the selected option id and onDismiss on, so the
 * effect handler knows what to buy and can send actions back to the ViewModel.
 */
@Composable
fun PurchaseDialog(
    selectedId: String?,
    flow: Flow<SubscriptionEffect>,
    onDismiss: (SubscriptionAction) -> Unit
) {
    val navigator = rememberAppNavigator()
    val navController = LocalModalNavController.current
    val activity = LocalActivity.current
    // Remembered so one connector lives across recompositions; it connects when a purchase
    // starts and the effect below ends its connection on disposal, so the connection never
    // outlives this dialog.
    val billingConnector = remember { BillingConnector(activity) }
    DisposableEffect(Unit) {
        onDispose { billingConnector.endConnection() }
    }
    // Every SubscriptionEffect is handled with the same remembered billingConnector and the
    // selectedId from the latest state.
    ObserveEvents(flow, null) { event ->
        navigator.handleBravaTorEvent(
            event,
            selectedId,
            navController,
            billingConnector,
            onDismiss
        )
    }
}

/**
 * Confirmation variant for the RenriTra pass. It uses the same ViewModel type and content as
 * VideoPassScreen and differs only in the analytics call, icon, texts and background.
 */
@Composable
fun RenriTraScreen(viewModel: ConfirmWallViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val analytics = LocalAnalytics.current
    TrackScreenComposable { analytics.trackRenriTraConfirmation() }
    BravaTorDialog(viewModel.effect, viewModel::sendAction)
    // With no keys, this data is built once and kept across state changes. It depends only on
    // resource ids, so it never needs rebuilding.
    val uiData = remember {
        ConfirmationUIData(
            R.drawable.ic_mgp_renritra_white_red,
            resourceText(R.string.timing_pass_wall_sub_title),
            resourceText(R.string.confirmation_screen_close),
            R.drawable.timing_pass_background
        )
    }
    BravaTorContent(state, uiData, viewModel::sendAction)
}

/**
 * Options wall for the RenriTra pass. It lists three benefit rows in a fixed order (live, track,
 * exclusive) above the subscription controls.
 */
@Composable
fun RenriTraOptionsScreen(viewModel: RenriTraWallViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val analytics = LocalAnalytics.current
    TrackScreenComposable { analytics.trackRenriTraWall() }
    // The chosen offer is what a started purchase buys.
    PurchaseDialog(state.selectedId, viewModel.effect, viewModel::sendAction)
    val uiData = remember {
        val livePass = BravaTorInfoItem(
            resourceText(R.string.timing_pass_live_item_title),
            resourceText(R.string.timing_pass_live_item_subtitle)
        )

        val trackPass = BravaTorInfoItem(
            resourceText(R.string.timing_pass_track_item_title),
            resourceText(R.string.timing_pass_track_item_subtitle)
        )

        val replayPass = BravaTorInfoItem(
            resourceText(R.string.timing_pass_exclusive_item_title),
            resourceText(R.string.timing_pass_exclusive_item_subtitle)
        )

        // The info items are shown in this list's order by BravaTorOptionsContent.
        BravaTorUIData(
            R.drawable.ic_mgp_renritra_white_red,
            resourceText(R.string.timing_pass_wall_sub_title),
            listOf(livePass, trackPass, replayPass),
            R.drawable.timing_pass_background
        )
    }
    BravaTorOptionsContent(state, uiData, viewModel::sendAction)
}

/**
 * ConstraintLayout draws its children in order: the background, then the confirmation column, then
 * the error overlay. When state.error is set, the full-size overlay covers everything beneath it.
 */
@Composable
fun BravaTorContent(
    state: ConfirmWallState,
    uiData: ConfirmationUIData,
    action: (ConfirmWallAction) -> Unit
) {
    // Previews have no real screen insets, so a preview padding is used there
    val padding = if (LocalInspectionMode.current) {
        rememberPreviewPadding().value
    } else {
        screenPadding()
    }
    // Keyed on padding, so the bottom inset is worked out again only when the padding value
    // changes.
    val bottomPadding = remember(padding) { padding.calculateBottomPadding() }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (background, content) = createRefs()
        Image(
            painter = painterResource(uiData.background),
            contentDescription = null,
            modifier = Modifier.constrainAs(background) {
                // Only the top and both sides are linked, so the image hangs from the top edge.
                // The bottom-anchored content is placed on its own and may overlap it.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            contentScale = ContentScale.Crop
        )
        ConfirmationItem(
            modifier = Modifier.constrainAs(content) {
                // The margin keeps the content above the bottom screen inset;
                // BravaTorOptionsContent anchors to the bottom with no margin.
                bottom.linkTo(parent.bottom, margin = bottomPadding)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            buttonText = uiData.buttonText,
            state = state,
            action = action
        )
        // Placed last and filling the whole layout, so any error sits above the background and the
        // content.
        UserActionButton(Modifier.fillMaxSize(), state.error, action)
    }
}

/**
 * Same layering as BravaTorContent, but with no error overlay and no bottom-inset margin. The
 * column holds the benefit rows and then the subscription section.
 */
@Composable
fun BravaTorOptionsContent(
    state: SubscriptionState,
    uiData: BravaTorUIData,
    action: (SubscriptionAction) -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (background, content) = createRefs()
        Image(
            painter = painterResource(uiData.backgroundRes),
            contentDescription = null,
            modifier = Modifier.constrainAs(background) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.constrainAs(content) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Rows appear in the order of uiData.infoItems.
            uiData.infoItems.forEach { PassWallItemRow(it) }
            SubscriptionSection(state, action)
        }
    }
}

@Composable
fun ConfirmationItem(
    modifier: Modifier,
    buttonText: UiText,
    state: ConfirmWallState,
    action: (ConfirmWallAction) -> Unit
) {
    // A null at any step (user, info or name) falls through to the partial subtitle. For example,
    // a user whose info has a name gets the full subtitle formatted with that name, while
    // state.user == null gives the partial one.
    val subtitle = state.user?.info?.name?.let {
        stringResource(R.string.confirmation_screen_item_subtitle_full, it)
    } ?: stringResource(R.string.confirmation_screen_item_subtitle_partial)

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one below carry equal weights, so the title row sits between
        // matching gaps above the button.
        Spacer(modifier = Modifier.height(12.dp).weight(1f))
        PassWallItemRow(
            BravaTorInfoItem(
                resourceText(R.string.confirmation_screen_item_title),
                plainText(subtitle)
            )
        )
        Spacer(modifier = Modifier.height(12.dp).weight(1f))
        // Confirm is the only action this item sends.
        PrimaryButton(buttonText, Modifier.padding(horizontal = 16.dp)) {
            action(ConfirmWallAction.Confirm)
        }
    }
}

/**
 * Lays out, from top to bottom: the option list, an optional login link, a 24 dp gap, and then
 * either a progress spinner or the subscribe button.
 */
@Composable
fun SubscriptionSection(
    state: SubscriptionState,
    action: (SubscriptionAction) -> Unit
) {
    // One flag gates both CTAs: while loading, login is dimmed and not clickable, and subscribe
    // is dimmed and given the same flag.
    val isProcessing = state.isLoading
    // Each selection is sent back as Select carrying the chosen option's id.
    SubscriptionOptions(state.subscriptions, state.selectedId, isProcessing) { option ->
        action(SubscriptionAction.Select(option.id))
    }

    // The login link appears only for users not signed in (subscribing asks them to sign in).
    if (!state.isLogged) {
        Spacer(modifier = Modifier.height(24.dp))
        // conditional applies its block only when the flag is true. While loading, the link is
        // drawn at half opacity with no click handler. Otherwise it is fully opaque and tappable.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .conditional(isProcessing) { alpha(0.5f) }
            .conditional(!isProcessing) { clickable { action(SubscriptionAction.Subscribe) } }
        // Both parts are bold and joined by a single space. maxLines = 1 with ellipsis cuts off a
        // translation that is too long instead of wrapping it.
        val loginText = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.pass_wall_login_cta_part_1))
                append(" ")
                append(stringResource(R.string.pass_wall_login_cta_part_2))
            }
        }
        Text(
            text = loginText,
            modifier = modifier,
            color = AccentColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.ctaText
        )
    }

    Spacer(modifier = Modifier.height(24.dp))

    // While loading, the spinner takes the place of the subscribe button entirely, below the same
    // 24 dp gap.
    if (state.isLoading) {
        CircularProgressIndicator(color = AccentColor)
    } else {
        val text = resourceText(R.string.pass_wall_subscribe_cta)
        val modifier = Modifier
            .padding(horizontal = 16.dp)
            .conditional(isProcessing) { alpha(0.5f) }
        PrimaryButton(text, modifier, !isProcessing) {
            action(SubscriptionAction.Subscribe)
        }
    }
}

/**
 * Mirrors RenriTraScreen with the video pass icon, texts, background and analytics event. Only the
 * close-button text differs in kind: this one uses a start-watching label.
 */
@Composable
fun VideoPassScreen(viewModel: ConfirmWallViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val analytics = LocalAnalytics.current
    TrackScreenComposable { analytics.trackVideoPassConfirmation() }
    BravaTorDialog(viewModel.effect, viewModel::sendAction)
    val uiData = remember {
        ConfirmationUIData(
            R.drawable.ic_mgp_videopass_white_red,
            resourceText(R.string.video_pass_wall_sub_title),
            resourceText(R.string.confirmation_screen_start_watching),
            R.drawable.video_pass_wall_background
        )
    }
    BravaTorContent(state, uiData, viewModel::sendAction)
}

/**
 * Mirrors RenriTraOptionsScreen with its own ViewModel and analytics event. It lists live,
 * on-demand and HD benefit rows in that order.
 */
@Composable
fun VideoPassOptionsScreen(viewModel: VideoBravaTorViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val analytics = LocalAnalytics.current
    TrackScreenComposable { analytics.trackVideoBravaTor() }
    // state.selectedId is the option a started purchase will buy.
    PurchaseDialog(state.selectedId, viewModel.effect, viewModel::sendAction)
    val uiData = remember {
        val livePass = BravaTorInfoItem(
            resourceText(R.string.video_pass_live_item_title),
            resourceText(R.string.video_pass_live_item_subtitle)
        )

        val onDemandPass = BravaTorInfoItem(
            resourceText(R.string.video_pass_on_demand_item_title),
            resourceText(R.string.video_pass_on_demand_item_subtitle)
        )

        val hdPass = BravaTorInfoItem(
            resourceText(R.string.video_pass_hd_item_title),
            resourceText(R.string.video_pass_hd_item_subtitle)
        )

        BravaTorUIData(
            R.drawable.ic_mgp_videopass_white_red,
            resourceText(R.string.video_pass_wall_sub_title),
            listOf(livePass, onDemandPass, hdPass),
            R.drawable.video_pass_wall_background
        )
    }
    BravaTorOptionsContent(state, uiData, viewModel::sendAction)
}
