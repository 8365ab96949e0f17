package onboarding

import android.Manifest
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.modal.feature.ActivityLauncher
import app.modal.feature.NavRoute
import app.modal.feature.RouteNavigator
import app.notifications.GetStartedContent
import app.notifications.PermissionsRoute
import app.placeholder.TextValue
import app.splash.SplashRoute
import app.sso.Login
import app.sso.SsoNavigation
import buttons.LinkButton
import buttons.PrimaryButton
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.onboarding.screens.GetStartedViewModel
import com.fennovex.officialmotogp.onboarding.screens.LocationPermissionsAction
import com.fennovex.officialmotogp.onboarding.screens.LocationPermissionsEffect
import com.fennovex.officialmotogp.onboarding.screens.LocationPermissionsViewModel
import com.fennovex.officialmotogp.onboarding.screens.NotificationPermissionsViewModel
import com.fennovex.officialmotogp.onboarding.screens.OnboardingAction
import com.fennovex.officialmotogp.onboarding.screens.OnboardingEffect
import com.fennovex.officialmotogp.screens.SplashEvent
import com.fennovex.officialmotogp.screens.SplashScreenViewModel
import effects.CollectEffects
import locals.LocalActivityLauncher
import locals.LocalModalNavController
import locals.LocalNavController
import locals.LocalRouteNavigator

/*
 * The splash and the onboarding (app/splash/SplashScreen's graph): its builder and the splash's content are in no
 * file (SplashComposables). The get-started and notification permission steps show the first commit's screens
 * (app/notifications/GetStartedContent, NotificationPermissionsKt) on the graph's view models; no file holds the
 * location permission screen (its view model, id 21, is built), so that step here is its shortest form.
 */

/** The onboarding's sign-in step (the analytics' OnboardingSsoScreen). */
private object SignInStep : NavRoute {
    override val route = "onboarding_sso"
    override val params: Map<String, Any?> = emptyMap()
    override val extraParams: Map<String, Any?>? = null
    override val isDarkMode = false
}

/** The graph: the splash, then a first start's onboarding steps. */
fun onboardingGraph(): NavGraphBuilder.() -> Unit = {
    step(SplashRoute.INSTANCE) { SplashContent() }
    step(OnboardingStep.GET_STARTED) { OnboardingScreen(hiltViewModel(it)) }
    step(SignInStep) { OnboardingSignIn() }
    step(OnboardingStep.LOCATION_PERMISSIONS) { LocationStep(hiltViewModel(it)) }
    step(OnboardingStep.NOTIFICATION_PERMISSIONS) { NotificationsStep(hiltViewModel(it)) }
}

private fun NavGraphBuilder.step(route: NavRoute, content: @Composable (androidx.navigation.NavBackStackEntry) -> Unit) =
    composable(route.routePattern, route.navArguments(false), content = { content(it) })

private fun NavController.next(route: NavRoute) = navigate(route.navigationUrl)

/** The app goes on to the main screen with the link that it was opened with, and the splash ends. */
private fun ComponentActivity.openMain() = ActivityLauncher(this).openMainAndFinish(intent.data ?: Uri.EMPTY)

/**
 * The splash (SplashComposables.mainContent): the start screen's work (the activity's SplashScreenViewModel) hands
 * a returning user on to the main screen, a first start (Idle) to the onboarding.
 */
@Composable
private fun SplashContent() {
    val activity = LocalContext.current as ComponentActivity
    val navController = LocalNavController.current
    val viewModel = viewModel(SplashScreenViewModel::class.java, activity)
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { event ->
            when (event) {
                is SplashEvent.Navigate -> activity.openMain()
                SplashEvent.Idle -> navController.next(OnboardingStep.GET_STARTED)
                SplashEvent.Timeout -> Unit
            }
        }
    }
    Box(Modifier.fillMaxSize())
}

@Composable
private fun StepColumn(title: Int, description: Int, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(description), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        content()
    }
}

/**
 * The first step (the graph's get-started view model, id 13): the first commit's get-started screen, a constraint
 * layout whose content is app/notifications/GetStartedContent (its picture, the shade over it and the column with
 * the logo, the texts and "get started", which goes on to the sign-in).
 */
@Composable
fun OnboardingScreen(viewModel: GetStartedViewModel) {
    val navController = LocalNavController.current
    CollectEffects(viewModel.effect, null) { if (it is OnboardingEffect.Navigation) navController.next(SignInStep) }
    ConstraintLayout(Modifier.fillMaxSize()) {
        // The compiled content writes the layout's content tracker and reports changed helpers itself; here
        // ConstraintLayout keeps its own of both, so the content gets a tracker and a callback of its own.
        val contentTracker = remember { mutableStateOf(Unit) }
        GetStartedContent(contentTracker, this, {}, 0f, PaddingValues(0.dp), { viewModel.sendAction(it as OnboardingAction) })
            .invoke(currentComposer, 0)
    }
}

/** The sign-in (the sign-in flow of app/sso); leaving it, signed in or not, goes on to the next step. */
@Composable
private fun OnboardingSignIn() {
    val navController = LocalNavController.current as NavHostController
    val context = LocalContext.current
    // The sign-in flow's root: leaving the flow (a sign-in, its close) goes on, as "not now" does.
    val onward = remember(navController) {
        object : NavHostController(context) {
            override fun popBackStack(): Boolean {
                navController.next(OnboardingStep.LOCATION_PERMISSIONS)
                return true
            }
        }
    }
    Column(Modifier.fillMaxSize()) {
        CompositionLocalProvider(LocalModalNavController provides onward) {
            SsoNavigation(Modifier.weight(1f), Login())
        }
        LinkButton(TextValue(resId = R.string.onboarding_btn_not_now), Modifier.fillMaxWidth()) {
            navController.next(OnboardingStep.LOCATION_PERMISSIONS)
        }
    }
}

/** The location permission (the graph's id 21): asked for through the system, or left for later. */
@Composable
private fun LocationStep(viewModel: LocationPermissionsViewModel) {
    val navController = LocalNavController.current
    val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        viewModel.sendAction(LocationPermissionsAction.PermissionResultAction(results.values.any { it }))
        navController.next(OnboardingStep.NOTIFICATION_PERMISSIONS)
    }
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is LocationPermissionsEffect.ShowPermissionRequestEffect ->
                    request.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
                LocationPermissionsEffect.NoEffect -> navController.next(OnboardingStep.NOTIFICATION_PERMISSIONS)
            }
        }
    }
    StepColumn(R.string.onboarding_location_title, R.string.onboarding_location_description) {
        PrimaryButton(TextValue(resId = R.string.onboarding_location_btn_allow), Modifier.fillMaxWidth()) {
            viewModel.sendAction(LocationPermissionsAction.RequestPermissionAction)
        }
        LinkButton(TextValue(resId = R.string.onboarding_btn_not_now), Modifier.fillMaxWidth()) {
            viewModel.sendAction(LocationPermissionsAction.DismissPermissionAction)
        }
    }
}

/**
 * The notification permission (the graph's id 27): the first commit's screen (app/notifications/NotificationPermissionsKt),
 * with the navigator and launcher that it reads; its answer, or "not now", ends the onboarding.
 */
@Composable
private fun NotificationsStep(viewModel: NotificationPermissionsViewModel) {
    val activity = LocalContext.current as ComponentActivity
    CompositionLocalProvider(
        LocalRouteNavigator provides RouteNavigator(LocalNavController.current),
        LocalActivityLauncher provides ActivityLauncher(activity),
    ) {
        PermissionsRoute(viewModel)
    }
}
