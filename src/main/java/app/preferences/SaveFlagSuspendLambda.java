package app.preferences;

import app.util2.i_2;

import app.coroutines2.d_2;

import com.fennovex.officialmotogp.sso_domain.entity.User;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import app.coroutine.j_2;

import kotlin.Unit;


public final class SaveFlagSuspendLambda extends j_2 implements Function2 {
    public final boolean flag;

    public SaveFlagSuspendLambda(boolean z, d_2 continuation) {
        super(2, continuation);
        this.flag = z;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new SaveFlagSuspendLambda(this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a User or the cast throws; its value is not otherwise used.
        return ((SaveFlagSuspendLambda) create((User) obj, (d_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i_2.Y(obj);
        User.Unknown anonymousUser = User.Unknown.INSTANCE;
        // Writes a static field, so the flag changes for every user of User.Unknown, not just
        // this caller.
        User.Unknown.INSTANCE.setInitialized(this.flag);
        return anonymousUser;
    }
}
