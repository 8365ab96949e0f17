/*
 * Keeps an EventBarModel, the last result and a label for WelroLixViewModel.checkEntitlement
 * between resumptions.
 */
package app.welrolix;

import app.home.model.EventBarModel;

public final class ItemContinuation extends ef0.c_2 {
        public EventBarModel item;
        public Object result;
        public final WelroLixViewModel viewModel;
        public int label;

        public ItemContinuation(WelroLixViewModel welroLixViewModel, ef0.c_2 continuation) {
            super(continuation);
            this.viewModel = welroLixViewModel;
        }

        @Override
        public final Object invokeSuspend(Object value) {
            this.result = value;
            // Sets label's sign bit before calling checkEntitlement again with null and this
            // object.
            this.label |= Integer.MIN_VALUE;
            return this.viewModel.checkEntitlement(null, this);
        }
    }
