package app.notifications;

import app.filter.ContentLambda;
import app.mvi.StateViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument suspend block taking a User, a Boolean and a continuation. variant selects
 * which view model receives the state update.
 */
public final class SaveCredentialsEffect extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set on the fresh instance before invokeSuspend reads them.
     */
    public com.fennovex.officialmotogp.sso_domain.entity.User account;
    public boolean rememberMe;
    public final int variant;
    public final StateViewModel store;

    public SaveCredentialsEffect(StateViewModel stateViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.store = stateViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            // Store type by variant: 0 is ConstructorEntity, 1 is GetStartedViewModel, and any
            // other value is NotificationPermissionViewModel. A store of another type throws
            // ClassCastException.
            case 0:
                com.fennovex.officialmotogp.sso_domain.entity.User userStatus = (com.fennovex.officialmotogp.sso_domain.entity.User) obj;
                boolean zBooleanValue = ((Boolean) obj2).booleanValue();
                SaveCredentialsEffect saveCredentialsEffect = new SaveCredentialsEffect((ConstructorEntity) this.store, (Continuation) obj3, 0);
                saveCredentialsEffect.account = userStatus;
                saveCredentialsEffect.rememberMe = zBooleanValue;
                Unit unit = Unit.INSTANCE;
                saveCredentialsEffect.invokeSuspend(unit);
                return unit;
            case 1:
                com.fennovex.officialmotogp.sso_domain.entity.User userStatus2 = (com.fennovex.officialmotogp.sso_domain.entity.User) obj;
                boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
                SaveCredentialsEffect saveCredentialsEffect2 = new SaveCredentialsEffect((GetStartedViewModel) this.store, (Continuation) obj3, 1);
                saveCredentialsEffect2.account = userStatus2;
                saveCredentialsEffect2.rememberMe = zBooleanValue2;
                Unit unit2 = Unit.INSTANCE;
                saveCredentialsEffect2.invokeSuspend(unit2);
                return unit2;
            default:
                com.fennovex.officialmotogp.sso_domain.entity.User userStatus3 = (com.fennovex.officialmotogp.sso_domain.entity.User) obj;
                boolean zBooleanValue3 = ((Boolean) obj2).booleanValue();
                SaveCredentialsEffect saveCredentialsEffect3 = new SaveCredentialsEffect((NotificationPermissionViewModel) this.store, (Continuation) obj3, 2);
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
                com.fennovex.officialmotogp.sso_domain.entity.User userStatus = this.account;
                boolean z = this.rememberMe;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                ConstructorEntity constructorEntity = (ConstructorEntity) stateViewModel;
                // The update captures account and rememberMe. ContentLambda variants 2, 3 and 4
                // correspond to store variants 0, 1 and 2.
                constructorEntity.updateState(new ContentLambda(constructorEntity, userStatus, z, 2));
                return unit;
            case 1:
                com.fennovex.officialmotogp.sso_domain.entity.User userStatus2 = this.account;
                boolean z2 = this.rememberMe;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                GetStartedViewModel getStartedViewModel = (GetStartedViewModel) stateViewModel;
                getStartedViewModel.updateState(new ContentLambda(getStartedViewModel, userStatus2, z2, 3));
                return unit;
            default:
                com.fennovex.officialmotogp.sso_domain.entity.User userStatus3 = this.account;
                boolean z3 = this.rememberMe;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                NotificationPermissionViewModel notificationPermissionViewModel = (NotificationPermissionViewModel) stateViewModel;
                notificationPermissionViewModel.updateState(new ContentLambda(notificationPermissionViewModel, userStatus3, z3, 4));
                return unit;
        }
    }
}
