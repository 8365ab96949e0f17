/*
 * Click handler for the social registration screen that, by variant, either sends a fixed event to
 * the view model or builds a privacy policy click event.
 */
package app.effects;

import app.network2.AppUrls;

import com.fennovex.officialmotogp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisterClickHandler implements Function0 {
    public final int variant;
    public final SocialRegistrationViewModel viewModel;

    public RegisterClickHandler(SocialRegistrationViewModel socialRegistrationViewModel, int variant) {
        this.variant = variant;
        this.viewModel = socialRegistrationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SocialRegistrationViewModel socialRegistrationViewModel = this.viewModel;
        // Variants 0 to 3 return Unit after sending, and variants 1 and 3 both send
        // ControlEvent.Seek.
        switch (this.variant) {
            case 0:
                socialRegistrationViewModel.sendEvent(PlaybackEvent.Back);
                return Unit.INSTANCE;
            case 1:
                socialRegistrationViewModel.sendEvent(ControlEvent.Seek);
                return Unit.INSTANCE;
            case 2:
                socialRegistrationViewModel.sendEvent(PlaybackEvent.PreviousEpisode);
                return Unit.INSTANCE;
            case 3:
                socialRegistrationViewModel.sendEvent(ControlEvent.Seek);
                return Unit.INSTANCE;
            default:
                // Any other variant returns a PrivacyPolicyClickEvent that pairs the localized
                // policy link text with the privacy policy URL; urlProvider must be an AppUrls, or
                // the cast throws ClassCastException.
                String string = socialRegistrationViewModel.resourceProvider.resources.getString(R.string.sso_register_terms_policy_just_policy_part);
                AppUrls appUrls = (AppUrls) socialRegistrationViewModel.urlProvider;
                return new PrivacyPolicyClickEvent(string, appUrls.getPrivacyPolicy().url);
        }
    }
}
