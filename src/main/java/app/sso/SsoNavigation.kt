package app.sso

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.effects.SsoScreens
import app.effects.SsoScreensKt
import navigation.AppNavHost
import app.logging.resolveStartDestination

/**
 * Each SSO route's content: its screen of SsoScreensKt (the debug entry's of SsoScreens), with the view model
 * of the route's entry.
 */
@JvmField
val loginContent: @Composable (NavBackStackEntry) -> Unit = { SsoScreensKt.LoginScreen(null, currentComposer, 0) }

@JvmField
val registerContent: @Composable (NavBackStackEntry) -> Unit = { SsoScreensKt.RegisterScreen(null, currentComposer, 0) }

@JvmField
val entryContent: @Composable (NavBackStackEntry) -> Unit = { SsoScreens.AccountScreen(null, currentComposer, 0) }

@JvmField
val detailsContent: @Composable (NavBackStackEntry) -> Unit = { SsoScreensKt.ResetPasswordScreen(null, currentComposer, 0) }

@JvmField
val socialRegistrationContent: @Composable (NavBackStackEntry) -> Unit = { SsoScreensKt.SocialRegistrationScreen(null, currentComposer, 0) }

@JvmField
val emailVerificationContent: @Composable (NavBackStackEntry) -> Unit = { SsoScreensKt.VerifyEmailScreen(null, currentComposer, 0) }

/**
 * Hosts the SSO navigation graph, starting at [startSSODestination].
 */
@Composable
fun SsoNavigation(modifier: Modifier, startSSODestination: SsoRoute) {
    AppNavHost(modifier, startSSODestination) { registerSsoRoutes(startSSODestination) }
}

/**
 * Registers the SSO navigation graph for the supplied start destination.
 */
fun NavGraphBuilder.registerSsoRoutes(startSSODestination: SsoRoute) {
    // Only Login, Register and SsoEntry go through resolveStartDestination with the start route;
    // the other three are registered with fixed arguments.
    bind(resolveStartDestination(startSSODestination, Login()), loginContent)
    bind(resolveStartDestination(startSSODestination, Register()), registerContent)
    bind(resolveStartDestination(startSSODestination, SsoDebugRoute.INSTANCE), entryContent)
    bind(SsoResetPasswordRoute.INSTANCE, detailsContent)
    // With provider null, this route's provider param falls back to "social_provider", so every
    // param value here equals its key name except the empty e-mail.
    bind(SocialRegistration("social_token", "", null), socialRegistrationContent)
    bind(EmailVerification(""), emailVerificationContent)
}

/** Registers [route] as a destination with its arguments (BaseHelper.bindPager's registration). */
private fun NavGraphBuilder.bind(route: SsoRoute, content: @Composable (NavBackStackEntry) -> Unit) =
    composable(route.routePattern, route.navArguments(true), content = { content(it) })

/**
 * Convenience helper that selects the login destination as the default entry point when
 * registering the SSO routes.
 */
fun registerSsoLoginRoutes(r: NavGraphBuilder) {
    // Uses Login() with its default back and close icons.
    r.registerSsoRoutes(Login())
}
