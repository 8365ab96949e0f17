package com.fennovex.officialmotogp.main.screen

import android.app.Activity
import androidx.compose.runtime.Composable
import app.util8.ComposeEffectFlow
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import consent.consentDataFetched
import kotlinx.coroutines.flow.first
import locals.LocalActivity

/**
 * The main screen's handler of its view model's one-off events (EventScreen's; the first commit's handler is in no
 * file). [MainEvent.ShowOneTrust]: the consent SDK's banner opens over the main screen.
 */
@Composable
fun MainEventEffects(viewModel: MainViewModel) {
    val activity = LocalActivity.current
    ComposeEffectFlow(viewModel.effect, activity) { event ->
        when (event) {
            MainEvent.ShowOneTrust -> showConsentBanner(activity, viewModel)
        }
    }
}

/**
 * Opens the banner once the SDK has the consent data that the main screen's start fetches (consent.ConsentSdkStart).
 * The view model hears the banner show and go, and the user's answer there (accept all, reject all or choices
 * confirmed) as [MainAction.OneTrustAccepted]; a banner closed without one is asked again at the next start.
 */
private suspend fun showConsentBanner(activity: Activity, viewModel: MainViewModel) {
    consentDataFetched.first { it }
    val sdk = OTPublishersHeadlessSDK(activity)
    sdk.addEventListener { event ->
        // 17: the consent screens closed, labelled with what the user did there ("Banner - Allow All", ...).
        if (event.type == 17) {
            viewModel.sendAction(MainAction.OneTrustVisibility(false))
            if (listOf("Allow All", "Reject All", "Confirm").any { event.label.orEmpty().endsWith(it) }) {
                viewModel.sendAction(MainAction.OneTrustAccepted)
            }
        }
    }
    sdk.showBannerUI(activity)
    viewModel.sendAction(MainAction.OneTrustVisibility(true))
}
