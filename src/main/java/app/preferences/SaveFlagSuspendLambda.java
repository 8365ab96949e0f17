/*
 * A two-argument suspend lambda that writes its captured flag into the static
 * AnonymousUser.debugEnabled field and then returns the AnonymousUser singleton. The UserStatus
 * argument only decides which object gets built; the body never reads it.
 */
package app.preferences;

import app.util2.i_2;

import app.coroutines2.d_2;

import com.fennovex.officialmotogp.sso_domain.entity.AnonymousUser;
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

import df0.a_2;

import app.coroutine.j_2;

import kotlin.Unit;

import app.functions.n;

public final class SaveFlagSuspendLambda extends j_2 implements n {
    /**
     * This value is captured at construction and copied into every new instance that create
     * returns.
     */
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
        // If the first argument is not a UserStatus, this cast throws ClassCastException before
        // any state changes.
        return ((SaveFlagSuspendLambda) create((UserStatus) obj, (d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        i_2.Y(obj);
        AnonymousUser anonymousUser = AnonymousUser.INSTANCE;
        // This is a static field, so the write applies to every reader of AnonymousUser and not
        // only to this call.
        AnonymousUser.debugEnabled = this.flag;
        return anonymousUser;
    }
}
