package app.welrolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class VmContinuation extends ContinuationImpl {
        public ScreenEvent event;
        public Object result;
        public final WelroLixViewModel viewModel;
        public int label;

        public VmContinuation(WelroLixViewModel welroLixViewModel, Continuation continuation) {
            super(continuation);
            this.viewModel = welroLixViewModel;
        }

        @Override
        public final Object invokeSuspend(Object value) {
            this.result = value;
            // Setting the sign bit marks a resumption; handleEvent gets null for its event and
            // reads saved values from this continuation.
            this.label |= Integer.MIN_VALUE;
            return this.viewModel.handleEvent(null, this);
        }
    }
