/*
 * Runs one of three coroutine bodies, chosen by the variant, and each asks an SsoLoginViewModel to
 * apply a ScreenStateUpdater3 built with code 6, 7 or 8. invoke creates a fresh copy through
 * create and runs invokeSuspend on it straight away. No branch suspends, and every run returns
 * Unit.
 */
package app.effects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RegisterCoroutine extends SuspendLambda implements nf0.n {
    /**
     * This is 0, 1 or 2 after create; any other value is stored as 2 in the copy.
     */
    public final int variant;
    public final SsoLoginViewModel viewModel;

    public RegisterCoroutine(SsoLoginViewModel socialRegisterEvent, Continuation continuation, int variant) {
        // Arity 2 matches the receiver and the continuation taken by invoke.
        super(2, continuation);
        this.variant = variant;
        this.viewModel = socialRegisterEvent;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new RegisterCoroutine(this.viewModel, continuation, 0);
            case 1:
                return new RegisterCoroutine(this.viewModel, continuation, 1);
            default:
                return new RegisterCoroutine(this.viewModel, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuationArg) {
        // The first argument must be a cg0.n, or the cast throws before any work runs.
        cg0.n receiver = (cg0.n) obj;
        Continuation continuation = (Continuation) continuationArg;
        switch (this.variant) {
            case 0:
                RegisterCoroutine registerCoroutine = (RegisterCoroutine) create(receiver, continuation);
                Unit unit = Unit.INSTANCE;
                registerCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                RegisterCoroutine registerCoroutine2 = (RegisterCoroutine) create(receiver, continuation);
                Unit unit2 = Unit.INSTANCE;
                registerCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                RegisterCoroutine registerCoroutine3 = (RegisterCoroutine) create(receiver, continuation);
                Unit unit3 = Unit.INSTANCE;
                registerCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        SsoLoginViewModel ssoLoginViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                // Passes the view model itself along with code 6; the other branches differ only
                // in using 7 and 8.
                ssoLoginViewModel.updateState(new ScreenStateUpdater3(ssoLoginViewModel, 6));
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                ssoLoginViewModel.updateState(new ScreenStateUpdater3(ssoLoginViewModel, 7));
                return unit;
            // Covers variant 2 and any other value.
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                ssoLoginViewModel.updateState(new ScreenStateUpdater3(ssoLoginViewModel, 8));
                return unit;
        }
    }
}
