/*
 * Defines the three onboarding steps as shared instances told apart by an index, and maps that
 * index to the route string used for each step.
 */
package onboarding;

public final class OnboardingStep extends OnboardingStepBase {
    public static final OnboardingStep GET_STARTED = new OnboardingStep(0);

    public static final OnboardingStep LOCATION_PERMISSIONS = new OnboardingStep(1);

    public static final OnboardingStep NOTIFICATION_PERMISSIONS = new OnboardingStep(2);
    public final /* synthetic */ int index;

    public /* synthetic */ OnboardingStep(int i) {
        this.index = i;
    }

    @Override
    public final String getRoute() {
        switch (this.index) {
            case 0:
                return "onboarding_get_started";
            case 1:
                return "onboarding_location_permissions";
            // Any index other than 0 or 1 lands here, so both NOTIFICATION_PERMISSIONS (index 2)
            // and a step built with, for example, 5 give the notification route.
            default:
                return "onboarding_notification_permissions";
        }
    }
}
