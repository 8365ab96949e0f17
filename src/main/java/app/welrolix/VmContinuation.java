/*
 * Keeps a ScreenEvent, the last result and a label for WelroLixViewModel.handleEvent between
 * resumptions.
 */
package app.welrolix;

public final class VmContinuation extends ef0.c_2 {
        public ScreenEvent event;
        public Object result;
        public final WelroLixViewModel viewModel;
        public int label;

        public VmContinuation(WelroLixViewModel welroLixViewModel, cf0.d_2 continuation) {
            super(continuation);
            this.viewModel = welroLixViewModel;
        }

        @Override
        public final Object invokeSuspend(Object value) {
            this.result = value;
            // Sets label's sign bit, then calls handleEvent again with null as the event and this
            // object.
            this.label |= Integer.MIN_VALUE;
            return this.viewModel.handleEvent(null, this);
        }
    }
