package app.sso

import app.account.ComposeContentLambda
import app.account.ComposeSlotLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import com.bumptech.glide.d_2
import navigation.AppNavHost
import routes.resolveStartDestination

/**
 * Each SSO route has a slot and a content lambda; their integer keys must stay unique and
 * unchanged, since Compose identifies each lambda by its key.
 */
@JvmField
val loginSlot: ComposableLambda = composableLambdaInstance(1166223527, false, ComposeSlotLambda(0.toByte(), 17))

@JvmField
val loginContent: ComposableLambda = composableLambdaInstance(-1919075780, false, ComposeContentLambda(8))

@JvmField
val registerSlot: ComposableLambda = composableLambdaInstance(-896336994, false, ComposeSlotLambda(0.toByte(), 20))

@JvmField
val registerContent: ComposableLambda = composableLambdaInstance(1953430515, false, ComposeContentLambda(9))

@JvmField
val entrySlot: ComposableLambda = composableLambdaInstance(-1720018465, false, ComposeSlotLambda(0.toByte(), 21))

@JvmField
val entryContent: ComposableLambda = composableLambdaInstance(1129749044, false, ComposeContentLambda(10))

@JvmField
val detailsSlot: ComposableLambda = composableLambdaInstance(1751267360, false, ComposeSlotLambda(0.toByte(), 22))

@JvmField
val detailsContent: ComposableLambda = composableLambdaInstance(306067573, false, ComposeContentLambda(11))

@JvmField
val socialRegistrationSlot: ComposableLambda = composableLambdaInstance(927585889, false, ComposeSlotLambda(0.toByte(), 18))

@JvmField
val socialRegistrationContent: ComposableLambda = composableLambdaInstance(-517613898, false, ComposeContentLambda(6))

@JvmField
val emailVerificationSlot: ComposableLambda = composableLambdaInstance(103904418, false, ComposeSlotLambda(0.toByte(), 19))

@JvmField
val emailVerificationContent: ComposableLambda = composableLambdaInstance(-1341295369, false, ComposeContentLambda(7))

@JvmField
val navigationContent: ComposableLambda = composableLambdaInstance(640900772, false, SsoContentLambda(0))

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
    d_2.p0(this, resolveStartDestination(startSSODestination, Login()), loginContent)
    d_2.p0(this, resolveStartDestination(startSSODestination, Register()), registerContent)
    d_2.p0(this, resolveStartDestination(startSSODestination, SsoEntry), entryContent)
    d_2.p0(this, SsoDetails, detailsContent)
    // With provider null, this route's provider param falls back to "social_provider", so every
    // param value here equals its key name except the empty e-mail.
    d_2.p0(this, SocialRegistration("social_token", "", null), socialRegistrationContent)
    d_2.p0(this, EmailVerification(""), emailVerificationContent)
}

/**
 * Convenience helper that selects the login destination as the default entry point when
 * registering the SSO routes.
 */
fun registerSsoLoginRoutes(r: NavGraphBuilder) {
    // Uses Login() with its default back and close icons.
    r.registerSsoRoutes(Login())
}
