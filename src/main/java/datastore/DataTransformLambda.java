/*
 * Two-argument suspend lambda that returns a datastore record rebuilt with flag, with the record
 * type chosen by kind: 0 for CommonData, any other value for VideoData. invoke builds a fresh
 * instance through create, which stores the record in value, then runs invokeSuspend on it with
 * Unit. invokeSuspend never suspends: after throwOnFailure it returns the new record directly.
 */
package datastore;

import app.coroutine.SuspendLambda;
import coroutines.Continuation;
import app.functions.Function2;
import app.util2.CoroutineUtils;

import com.fennovex.officialmotogp.common_data.datastore.CommonData;
import com.fennovex.officialmotogp.video_common_data.datastore.VideoData;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class DataTransformLambda extends SuspendLambda implements Function2
{
        public final boolean flag;
        public Object value;

        public DataTransformLambda(boolean flag2, Continuation continuation, int kind)
        {
            // An arity of 2 matches invoke's record and continuation arguments.
            super(2, continuation);
            this.kind = kind;
            this.flag = flag2;
        }

        /**
         * kind is fixed per instance, and create copies it into each new lambda.
         */
        public final int kind;

        @Override
        public final Continuation create(Object obj, Continuation continuation2) {
            switch (kind) {
                case 0:
                    // A new lambda receives the record, so value is never written on the instance
                    // that create was called on.
                    DataTransformLambda copyingYears = new DataTransformLambda(this.flag, continuation2, 0);
                    copyingYears.value = obj;
                    return copyingYears;
                default:
                    DataTransformLambda copyingYears2 = new DataTransformLambda(this.flag, continuation2, 1);
                    copyingYears2.value = obj;
                    return copyingYears2;
            }
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            switch (kind) {
                case 0:
                    // A record of the wrong type makes the cast throw ClassCastException before
                    // any work is done.
                    return ((DataTransformLambda) create((CommonData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                default:
                    return ((DataTransformLambda) create((VideoData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            switch (kind) {
                case 0:
                    final CommonData commonData = (CommonData) this.value;
                    final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // This rethrows a failed resumption result before the copy is built.
                    CoroutineUtils.throwOnFailure(obj);
                    // The result is a CommonData copy of the stored record that carries flag,
                    // built with the null, zeros and 7 as given.
                    return CommonData.copy(commonData, null, 0, 0, this.flag, 7);
                default:
                    final VideoData copyingYears = (VideoData) this.value;
                    final CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(obj);
                    // getClass() throws NullPointerException if value is null, and the new
                    // VideoData is built from flag alone.
                    copyingYears.getClass();
                    return new VideoData(this.flag);
            }
        }
    }
