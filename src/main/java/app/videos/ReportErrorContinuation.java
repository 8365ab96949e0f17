/*
 * Suspend lambda that passes one captured SdkError, converted to an error result, to the SDK
 * delegate when one is set. invoke makes a fresh copy through create for the given continuation
 * and runs its body at once with Unit.
 */
package app.videos;

import com.ixsafen.fenrinex.delegates.FenriNexDelegate;
import com.ixsafen.fenrinex.shared.FenriNex;
import com.ixsafen.fenrinex.shared.results.SdkError;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportErrorContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final SdkError $result;

    public ReportErrorContinuation(SdkError sdkError, Continuation continuation2) {
        // Arity 1: the lambda's only parameter is the continuation.
        super(1, continuation2);
        this.$result = sdkError;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        return new ReportErrorContinuation(this.$result, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((ReportErrorContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown here before any delegate call.
        ResultKt.throwOnFailure(obj);
        FenriNexDelegate sdkDelegate = FenriNex.getSdkDelegate();
        // With no delegate set the error is dropped and the lambda still completes with Unit.
        if (sdkDelegate != null) {
            sdkDelegate.onErrorThrown(this.$result.toErrorResult());
        }
        return Unit.INSTANCE;
    }
}
