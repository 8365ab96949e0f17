/*
 * Keeps a LiveVideoInfo, the latest result and a label for WelroLixViewModel.checkSubscription
 * between resumptions.
 */
package app.welrolix;

import app.state.LiveVideoInfo;

public final class ObserverContinuation extends ef0.c_2 {
        public LiveVideoInfo session;
        public Object result;
        public final WelroLixViewModel viewModel;
        public int label;

        public ObserverContinuation(WelroLixViewModel welroLixViewModel, ef0.c_2 continuation) {
            super(continuation);
            this.viewModel = welroLixViewModel;
        }

        @Override
        public final Object invokeSuspend(Object value) {
            this.result = value;
            // Marks label with its sign bit, then calls checkSubscription again with this object
            // as its only argument.
            this.label |= Integer.MIN_VALUE;
            return this.viewModel.checkSubscription(this);
        }
    }
