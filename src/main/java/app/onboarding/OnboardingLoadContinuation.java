/*
 * Resume frame for PreferencesStore.getOnboardingState, keeping the store in repository along with
 * the last resumed result and label.
 */
package app.onboarding;

import app.coroutine.Continuation2;
import app.preferences.PreferencesStore;

public final class OnboardingLoadContinuation extends Continuation2 {

    public Object result;

    public int label;

    public final PreferencesStore repository;
    public OnboardingLoadContinuation(PreferencesStore repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits intact, then re-enters
        // getOnboardingState with only this frame.
        this.label |= Integer.MIN_VALUE;
        return repository.getOnboardingState(this);
    }

}
