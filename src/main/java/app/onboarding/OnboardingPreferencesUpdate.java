/*
 * Suspend lambda that rewrites OnboardingPreferences. create binds the incoming preferences to a
 * fresh instance, and invoke runs that instance at once. invokeSuspend returns a new value marked
 * true with the current time, copying both OneTrust fields unchanged.
 */
package app.onboarding;

import app.coroutine.SuspendLambda;
import app.coroutines2.Continuation2;
import app.datetime.DateTimeKt;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.util2.CoroutineUtils;

import com.fennovex.officialmotogp.onboarding_data.datastore.OnboardingPreferences;

import kotlin.Unit;

import kotlinx.datetime.LocalDateTime;

public final class OnboardingPreferencesUpdate extends SuspendLambda implements Function2 {

    /**
     * Set only by create; invokeSuspend casts it to OnboardingPreferences.
     */
    public Object preferences;
    public OnboardingPreferencesUpdate(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        OnboardingPreferencesUpdate preferencesUpdate = new OnboardingPreferencesUpdate(2, completion);
        preferencesUpdate.preferences = obj;
        return preferencesUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so this instance's own preferences field
        // is not reused. The new body is started with Unit.
        OnboardingPreferencesUpdate preferencesUpdate = (OnboardingPreferencesUpdate) create((OnboardingPreferences) obj, (Continuation2) obj2);
        return preferencesUpdate.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        OnboardingPreferences preferences = (OnboardingPreferences) this.preferences;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure, before any preference is read.
        CoroutineUtils.throwOnFailure(obj);
        LocalDateTime now = DateTimeKt.now(LocalDateTime.Companion);
        boolean oneTrustShown = preferences.oneTrustShown;
        LocalDateTime oneTrustTimeStamp = preferences.oneTrustTimeStamp;
        return new OnboardingPreferences(true, now, oneTrustShown, oneTrustTimeStamp);
    }
}
