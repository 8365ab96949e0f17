/*
 * A three-argument suspending block that feeds an account status and a boolean into one of three
 * view models' state. invoke builds a fresh copy bound to the third argument as its continuation,
 * stores the first two arguments in that copy's fields and runs its body at once. The body passes
 * both values to the view model's updateState through a ContentLambda. The variant fixes both the
 * expected view model type and the lambda tag: 0 pairs ConstructorEntity with tag 2, 1 pairs
 * GetStartedViewModel with tag 3, and any other value pairs NotificationPermissionViewModel with
 * tag 4.
 */
package app.notifications;

import app.filter.ContentLambda;
import app.mvi.StateViewModel;
import kotlin.Unit;

public final class SaveCredentialsEffect extends ef0.j_2 implements nf0.o {
    /**
     * Set by invoke only on the fresh copy before its body runs; the instance that receives invoke
     * keeps null here.
     */
    public com.fennovex.officialmotogp.sso_domain.entity.UserStatus account;
    /**
     * Like account, this is filled only on copies; otherwise it stays at the default false.
     */
    public boolean rememberMe;
    public final int variant;
    /**
     * Cast to the variant's view model type; a store of another type throws ClassCastException
     * when invoked.
     */
    public final StateViewModel store;

    public SaveCredentialsEffect(StateViewModel stateViewModel, cf0.d_2 continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.store = stateViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                com.fennovex.officialmotogp.sso_domain.entity.UserStatus userStatus = (com.fennovex.officialmotogp.sso_domain.entity.UserStatus) obj;
                // Unboxing throws NullPointerException if the second argument is null.
                boolean zBooleanValue = ((Boolean) obj2).booleanValue();
                SaveCredentialsEffect saveCredentialsEffect = new SaveCredentialsEffect((ConstructorEntity) this.store, (cf0.d_2) obj3, 0);
                saveCredentialsEffect.account = userStatus;
                saveCredentialsEffect.rememberMe = zBooleanValue;
                Unit unit = Unit.INSTANCE;
                // The body runs directly, so invoke returns only after updateState has been
                // called; the body's result is discarded.
                saveCredentialsEffect.invokeSuspend(unit);
                return unit;
            case 1:
                com.fennovex.officialmotogp.sso_domain.entity.UserStatus userStatus2 = (com.fennovex.officialmotogp.sso_domain.entity.UserStatus) obj;
                boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
                SaveCredentialsEffect saveCredentialsEffect2 = new SaveCredentialsEffect((GetStartedViewModel) this.store, (cf0.d_2) obj3, 1);
                saveCredentialsEffect2.account = userStatus2;
                saveCredentialsEffect2.rememberMe = zBooleanValue2;
                Unit unit2 = Unit.INSTANCE;
                saveCredentialsEffect2.invokeSuspend(unit2);
                return unit2;
            default:
                com.fennovex.officialmotogp.sso_domain.entity.UserStatus userStatus3 = (com.fennovex.officialmotogp.sso_domain.entity.UserStatus) obj;
                boolean zBooleanValue3 = ((Boolean) obj2).booleanValue();
                SaveCredentialsEffect saveCredentialsEffect3 = new SaveCredentialsEffect((NotificationPermissionViewModel) this.store, (cf0.d_2) obj3, 2);
                saveCredentialsEffect3.account = userStatus3;
                saveCredentialsEffect3.rememberMe = zBooleanValue3;
                Unit unit3 = Unit.INSTANCE;
                saveCredentialsEffect3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        StateViewModel stateViewModel = this.store;
        switch (i) {
            case 0:
                com.fennovex.officialmotogp.sso_domain.entity.UserStatus userStatus = this.account;
                // Both values come from this copy's fields, so only instances made by invoke carry
                // real inputs.
                boolean z = this.rememberMe;
                df0.a_2 coroutineSingletons = df0.a_2.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                ConstructorEntity constructorEntity = (ConstructorEntity) stateViewModel;
                constructorEntity.updateState(new ContentLambda(constructorEntity, userStatus, z, 2));
                return unit;
            case 1:
                com.fennovex.officialmotogp.sso_domain.entity.UserStatus userStatus2 = this.account;
                boolean z2 = this.rememberMe;
                df0.a_2 coroutineSingletons2 = df0.a_2.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                GetStartedViewModel getStartedViewModel = (GetStartedViewModel) stateViewModel;
                getStartedViewModel.updateState(new ContentLambda(getStartedViewModel, userStatus2, z2, 3));
                return unit;
            default:
                com.fennovex.officialmotogp.sso_domain.entity.UserStatus userStatus3 = this.account;
                boolean z3 = this.rememberMe;
                df0.a_2 coroutineSingletons3 = df0.a_2.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                NotificationPermissionViewModel notificationPermissionViewModel = (NotificationPermissionViewModel) stateViewModel;
                notificationPermissionViewModel.updateState(new ContentLambda(notificationPermissionViewModel, userStatus3, z3, 4));
                return unit;
        }
    }
}
