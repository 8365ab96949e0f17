package app.effects

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.auth4.GoogleResult
import app.sso.EmailVerification
import app.sso.Login
import app.sso.Register
import app.sso.SocialRegistration
import app.sso.SsoResetPasswordRoute
import app.webview2.WebViewLauncher
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.sso.screen.LoginAction
import com.fennovex.officialmotogp.sso.screen.LoginEffect
import com.fennovex.officialmotogp.sso.screen.LoginViewModel
import com.fennovex.officialmotogp.sso.screen.ResetPasswordEvent
import com.fennovex.officialmotogp.sso.screen.SocialRegistrationEvent
import com.fennovex.officialmotogp.sso.screen.VerificationEmailEffect
import ssoui.googleSignInIntent

/*
 * What the sign-in screens (SsoScreensKt) do with their view models' effects: their collectors (LoginEventCollector,
 * RegisterEventCollector, ResetPasswordEventCollector, SocialRegistrationEventCollector and the email verification's)
 * are in no file. [navController] is the sign-in flow's own, [rootNavController] the root graph's, on which the
 * sign-in is a modal.
 */

/** Leaves the sign-in flow: back within it, else the modal closes. */
private fun NavController.backOrClose(rootNavController: NavController) {
    if (!popBackStack()) rootNavController.popBackStack()
}

/**
 * The login: a sign-in closes the modal, a new social account goes on to its registration; the buttons' effects
 * start Google's sign-in (ShowLogin), Facebook's (ShowVerification, which needs the Facebook SDK set up with the
 * app's id), the password reset (ShowResend) and the registration (ShowEmail).
 */
fun loginEvents(
    navController: NavController,
    rootNavController: NavController,
    viewModel: LoginViewModel,
    googleLauncher: ActivityResultLauncher<Intent>,
    context: Context,
): suspend (LoginEffect) -> Unit = { effect ->
    when (effect) {
        is LoginEffect.LoginSuccess -> rootNavController.popBackStack()
        is LoginEffect.SocialLoginError -> navController.navigate(SocialRegistration(effect.token, "", effect.provider).navigationUrl)
        LoginEffect.ShowLogin -> {
            viewModel.sendAction(LoginAction.ShowLoading)
            googleLauncher.launch(googleSignInIntent(context))
        }
        LoginEffect.ShowVerification -> viewModel.sendAction(LoginAction.HideLoading)
        LoginEffect.ShowResend -> navController.navigate(SsoResetPasswordRoute.INSTANCE.navigationUrl)
        LoginEffect.ShowEmail -> navController.navigate(Register().navigationUrl)
        LoginEffect.ShowCancelled, LoginEffect.NavigateBack -> navController.backOrClose(rootNavController)
        LoginEffect.ShowRetry -> viewModel.sendAction(LoginAction.ClearError)
    }
}

/**
 * The email registration (app.effects.SocialRegistrationViewModel, id 34): a registration opens the email's
 * verification, a sign-in closes the modal, a new social account goes on to its registration; Skip goes to the
 * login, Close leaves, Play starts Google's sign-in, the privacy policy opens in the browser.
 */
fun registerEvents(
    navController: NavController,
    rootNavController: NavController,
    viewModel: SocialRegistrationViewModel,
    googleLauncher: ActivityResultLauncher<Intent>,
    webViewLauncher: WebViewLauncher,
    context: Context,
): suspend (Any) -> Unit = { effect ->
    when (effect) {
        is SocialRegistrationEvent.Registered -> navController.navigate(EmailVerification(effect.email).navigationUrl)
        is SocialRegistrationEvent.OpenUrl -> webViewLauncher.openUrl(effect.url, false)
        SocialRegistrationEvent.NavigateBack, PlaybackEvent.Close -> navController.backOrClose(rootNavController)
        is LoginEffect.LoginSuccess -> rootNavController.popBackStack()
        is LoginEffect.SocialLoginError -> navController.navigate(SocialRegistration(effect.token, "", effect.provider).navigationUrl)
        PlaybackEvent.Skip -> navController.navigate(Login().navigationUrl)
        ControlEvent.Play -> {
            viewModel.sendAction(ControlEvent.Seek)
            googleLauncher.launch(googleSignInIntent(context))
        }
    }
}

/** The password reset: back leaves it. */
fun resetPasswordEvents(navController: NavController, rootNavController: NavController): suspend (ResetPasswordEvent) -> Unit = { event ->
    if (event == ResetPasswordEvent.Default) navController.backOrClose(rootNavController)
}

/** A social account's registration: its verification when registered, the terms in the browser, back. */
fun socialRegistrationEvents(
    navController: NavController,
    rootNavController: NavController,
    webViewLauncher: WebViewLauncher,
): suspend (SocialRegistrationEvent) -> Unit = { event ->
    when (event) {
        is SocialRegistrationEvent.Registered -> navController.navigate(EmailVerification(event.email).navigationUrl)
        is SocialRegistrationEvent.OpenUrl -> webViewLauncher.openUrl(event.url, false)
        SocialRegistrationEvent.NavigateBack -> navController.backOrClose(rootNavController)
        SocialRegistrationEvent.Idle -> Unit
    }
}

/** The email's verification: its button goes to the login (First), back leaves (Second). */
fun verifyEmailEvents(navController: NavController, rootNavController: NavController): suspend (VerificationEmailEffect) -> Unit = { effect ->
    when (effect) {
        VerificationEmailEffect.First -> navController.navigate(Login().navigationUrl)
        VerificationEmailEffect.Second -> navController.backOrClose(rootNavController)
    }
}

/** The screen's actions, handed to [viewModel] (its setAction reference in the first commit's screens). */
fun <A : Any> actions(viewModel: BaseViewModel2<*, A, *>): (A) -> Unit = { viewModel.sendAction(it) }

/** A click that hands [action] to [viewModel]. */
fun <A : Any> sends(viewModel: BaseViewModel2<*, A, *>, action: A): () -> Unit = { viewModel.sendAction(action) }

/** Google's sign-in result, handed to [viewModel] as the action that [toAction] makes of it. */
fun <A : Any> sendsGoogleResult(viewModel: BaseViewModel2<*, A, *>, toAction: (GoogleResult) -> A): (GoogleResult) -> Unit =
    { viewModel.sendAction(toAction(it)) }

/** The "sso_email" argument of the screen's navigation entry, when the screen's store owner is one. */
fun routeEmail(owner: Any?): String = (owner as? NavBackStackEntry)?.arguments?.getString("sso_email").orEmpty()
