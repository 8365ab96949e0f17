package app.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.fennovex.officialmotogp.onboarding_domain.usecase.OnboardingShownUseCase;

public final class OnboardingLoadContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final OnboardingShownUseCase repository;
    public OnboardingLoadContinuation(OnboardingShownUseCase repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR rather than assign, so the state number in the lower bits survives the resume flag.
        this.label |= Integer.MIN_VALUE;
        return repository.execute(this);
    }

}
