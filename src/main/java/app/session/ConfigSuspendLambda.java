/*
 * One suspend-lambda class serves seven small bodies, and kind chooses which one runs. create
 * makes a fresh instance with the same kind, binds it to the given continuation and stores the
 * incoming value in argument. invoke casts that value to the type the kind needs, calls create,
 * and runs invokeSuspend with Unit. None of the bodies suspends: each returns at once, either
 * after logging an error, with a Boolean test of the argument, or with a capped copy of review
 * preferences.
 */
package app.session;

import android.util.Log;

import app.mvi.RefreshState;

import app.sessions.init.n1_2;

import com.fennovex.officialmotogp.in_app_review_domain.entity.InAppReviewPreferences;

import kotlin.Unit;

import r1.q1_2;

import x5.g0_2;
import x5.y0_2;

public final class ConfigSuspendLambda extends ef0.j_2 implements nf0.n {
    /**
     * Holds the value passed to create; its runtime type depends on kind, and each body casts it
     * to that type.
     */
    public Object argument;
    /**
     * Chooses the body. The constructor sets it once, and create copies it into each new instance.
     */
    public final int kind;

    @Override
    public final cf0.d_2 create(Object obj, cf0.d_2 continuation) {
        ConfigSuspendLambda configSuspendLambda;
        switch (this.kind) {
            case 0:
                configSuspendLambda = new ConfigSuspendLambda(2, 0, continuation);
                configSuspendLambda.argument = obj;
                return configSuspendLambda;
            case 1:
                configSuspendLambda = new ConfigSuspendLambda(2, 1, continuation);
                configSuspendLambda.argument = obj;
                return configSuspendLambda;
            case 2:
                configSuspendLambda = new ConfigSuspendLambda(2, 2, continuation);
                configSuspendLambda.argument = obj;
                return configSuspendLambda;
            case 3:
                configSuspendLambda = new ConfigSuspendLambda(2, 3, continuation);
                configSuspendLambda.argument = obj;
                return configSuspendLambda;
            case 4:
                configSuspendLambda = new ConfigSuspendLambda(2, 4, continuation);
                configSuspendLambda.argument = obj;
                return configSuspendLambda;
            case 5:
                configSuspendLambda = new ConfigSuspendLambda(2, 5, continuation);
                configSuspendLambda.argument = obj;
                return configSuspendLambda;
            // Any kind outside 0 to 5 is treated as kind 6.
            default:
                configSuspendLambda = new ConfigSuspendLambda(2, 6, continuation);
                configSuspendLambda.argument = obj;
                return configSuspendLambda;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 throws away invokeSuspend's result and always returns Unit, while the
                // other kinds return what the body produced.
                ConfigSuspendLambda configSuspendLambda = (ConfigSuspendLambda) create((String) obj, (cf0.d_2) obj2);
                Unit unit = Unit.INSTANCE;
                configSuspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                return ((ConfigSuspendLambda) create((n1_2) obj, (cf0.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ConfigSuspendLambda) create((InAppReviewPreferences) obj, (cf0.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ConfigSuspendLambda) create((InAppReviewPreferences) obj, (cf0.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ConfigSuspendLambda) create((q1_2) obj, (cf0.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ConfigSuspendLambda) create((RefreshState) obj, (cf0.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ConfigSuspendLambda) create((y0_2) obj, (cf0.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                df0.a_2 coroutineSingletons = df0.a_2.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                // Kind 0 only logs the failure message with the incoming string appended, then
                // returns Unit.
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + ((String) this.argument));
                return Unit.INSTANCE;
            case 1:
                df0.a_2 coroutineSingletons2 = df0.a_2.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                // The result is true for every state except START.
                if (((n1_2) this.argument) != n1_2.START) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                InAppReviewPreferences inAppReviewPreferences = (InAppReviewPreferences) this.argument;
                Object obj2 = df0.a_2.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                // Kind 2 adds one to timesAppOpen but caps it at 8, so 7 becomes 8 and 8 stays 8.
                // With mask 14, every field except the first keeps its current value.
                return InAppReviewPreferences.copy$default(inAppReviewPreferences, Math.min(8, inAppReviewPreferences.timesAppOpen + 1), 0, 14);
            case 3:
                InAppReviewPreferences inAppReviewPreferences2 = (InAppReviewPreferences) this.argument;
                Object obj3 = df0.a_2.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                // Kind 3 does the same for timesNewsOpen with a cap of 5, so 4 becomes 5 and 5
                // stays 5. With mask 13, every field except the second keeps its current value.
                return InAppReviewPreferences.copy$default(inAppReviewPreferences2, 0, Math.min(5, inAppReviewPreferences2.timesNewsOpen + 1), 13);
            case 4:
                df0.a_2 coroutineSingletons3 = df0.a_2.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                // The result is true only when the state is ShutDown.
                if (((q1_2) this.argument) == q1_2.ShutDown) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 5:
                RefreshState refreshState = (RefreshState) this.argument;
                df0.a_2 coroutineSingletons4 = df0.a_2.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                // The result is true while auto refresh is off.
                return Boolean.valueOf(!refreshState.isAutoRefreshing);
            default:
                df0.a_2 coroutineSingletons5 = df0.a_2.COROUTINE_SUSPENDED;
                aw.i_2.Y(obj);
                // The result is true for any value that is not a g0_2, including null, because
                // instanceof is false for null.
                if (!(((y0_2) this.argument) instanceof g0_2)) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }

    /**
     * i goes to the superclass as the arity, which is 2 in every create branch; i2 becomes kind.
     */
    public ConfigSuspendLambda(int i, int i2, cf0.d_2 continuation) {
        super(i, continuation);
        this.kind = i2;
    }
}
