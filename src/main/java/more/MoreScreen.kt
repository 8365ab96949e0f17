/*
 * MoreScreen draws a scrollable column of tappable rows and turns each tap either into a
 * view-model intent or into direct navigation. A LaunchedEffect collects the view model's effect
 * flow and sends each effect to its target: URLs go to the web view launcher, the riders, teams
 * and legends pages go to a modal web view, and account and settings go to the main nav
 * controller. The sign-in, cookie settings and environment switcher rows skip the view model and
 * act directly. The links list adds one row per string and intent pair, in list order.
 */
package more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.environment.EnvironmentSwitcherMain
import app.filters.MoreIntent
import app.filters.MoreViewModel
import app.filters.OnOpenAccount
import app.filters.OnOpenLegends
import app.filters.OnOpenRiders
import app.filters.OnOpenSettings
import app.filters.OnOpenTeams
import app.filters.OnOpenUrl
import app.sso.SsoModalDestination
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import locals.LocalActivity
import locals.LocalModalNavController
import locals.LocalNavController
import locals.LocalWebViewLauncher
import profile.ProfileRoutes
import profile.ProfileRoute

/**
 * The more menu (in no file: the graph's more view model, id 24, names its entries): the signed-in user or
 * the sign-in, the app's settings, the site's pages and the partners' links; the view model's effects are
 * handled as app/welrolix/EffectHandler's more case does (links in the browser, the riders', teams' and
 * legends' pages in the app's web view, the account and settings screens, the consent SDK's preference centre).
 */
@Composable
fun MoreScreen(viewModel: MoreViewModel) {
    // collectAsState recomposes the screen on each uiState emission, and state.user decides
    // whether the first row is the user's name or the sign-in.
    val state by viewModel.uiState.collectAsState()
    val navController = LocalNavController.current
    val modalNavController = LocalModalNavController.current
    val webViewLauncher = LocalWebViewLauncher.current
    val activity = LocalActivity.current
    // These labels are read during composition because stringResource cannot be called inside the
    // effect coroutine, and the same strings title both the rows and their modal web views.
    val riders = stringResource(R.string.more_riders)
    val teams = stringResource(R.string.more_teams)
    val legends = stringResource(R.string.more_legends)
    // Keyed on viewModel, so collection restarts only when a different view model is passed in,
    // not on each recomposition.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is OnOpenUrl -> webViewLauncher.openUrl(effect.url, false)
                is OnOpenRiders -> modalNavController.navigate(MoreWebViewModalDestination(riders, effect.url.url).navigationUrl)
                is OnOpenTeams -> modalNavController.navigate(MoreWebViewModalDestination(teams, effect.url.url).navigationUrl)
                is OnOpenLegends -> modalNavController.navigate(MoreWebViewModalDestination(legends, effect.url.url).navigationUrl)
                // OnOpenAccount and OnOpenSettings carry no data, so they are matched as objects
                // without is.
                OnOpenAccount -> navController.navigate(ProfileRoute().navigationUrl)
                OnOpenSettings -> navController.navigate(ProfileRoutes.NOTIFICATIONS.navigationUrl)
            }
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // Only a User.Logged counts as signed in, so any other user value, or null, shows the
        // sign-in row instead.
        val user = state.user as? User.Logged
        if (user != null) {
            // Null name parts are dropped before joining with a space, so a missing surname gives
            // just the name; if both are null the result is "" and the email is shown.
            MoreRow(listOfNotNull(user.info.name, user.info.surname).joinToString(" ").ifBlank { user.email }) {
                viewModel.sendAction(MoreIntent.OnOpenAccount)
            }
        } else {
            MoreRow(stringResource(R.string.more_sign_in)) { modalNavController.navigate(SsoModalDestination().navigationUrl) }
        }
        MoreRow(stringResource(R.string.more_settings)) { viewModel.sendAction(MoreIntent.OnOpenSettings) }
        MoreRow(stringResource(R.string.more_cookie_settings)) {
            // Each tap constructs a new SDK object from the current activity and opens the
            // preference centre on it.
            OTPublishersHeadlessSDK(activity).showPreferenceCenterUI(activity)
        }
        MoreRow(riders) { viewModel.sendAction(MoreIntent.OnOpenRiders) }
        MoreRow(teams) { viewModel.sendAction(MoreIntent.OnOpenTeams) }
        MoreRow(legends) { viewModel.sendAction(MoreIntent.OnOpenLegends) }
        // These rows follow the links list's order, placed after legends and before the
        // environment switcher.
        for ((label, intent) in links) {
            MoreRow(stringResource(label)) { viewModel.sendAction(intent) }
        }
        MoreRow(stringResource(R.string.environment_switcher_title)) {
            navController.navigate(EnvironmentSwitcherMain.INSTANCE.navigationUrl)
        }
    }
}

/** The menu's links that open in the browser. */
private val links: List<Pair<Int, MoreIntent>> = listOf(
    R.string.more_help_centre to MoreIntent.OnOpenHelpCenter,
    R.string.more_cookie_policy to MoreIntent.OnOpenCookiePolicy,
    R.string.more_privacy_policy to MoreIntent.OnOpenPrivacyPolicy,
    R.string.more_legal_notice to MoreIntent.OnOpenLegalPolicy,
    R.string.more_purchase_policy to MoreIntent.OnOpenPurchasePolicy,
    R.string.more_store to MoreIntent.OnOpenStore,
    R.string.more_tickets to MoreIntent.OnOpenTickets,
    R.string.more_experiences to MoreIntent.OnOpenExperiences,
    R.string.more_hospitality to MoreIntent.OnOpenHospitality,
    R.string.more_fantasy to MoreIntent.OnOpenFantasy,
    R.string.more_predictor to MoreIntent.OnOpenPredictor,
    R.string.more_guru to MoreIntent.OnOpenGuru,
    R.string.more_authentics to MoreIntent.OnOpenAuthentics,
)

@Composable
private fun MoreRow(label: String, onClick: () -> Unit) {
    Text(
        label,
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        style = MaterialTheme.typography.bodyLarge,
    )
    // Every row, the last included, is followed by a full-width divider.
    HorizontalDivider()
}
