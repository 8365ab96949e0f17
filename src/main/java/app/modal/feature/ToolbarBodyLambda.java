package app.modal.feature;

import kotlin.Unit;

import scaffold.ScaffoldState;
import kotlin.jvm.functions.Function2;

public final class ToolbarBodyLambda implements Function2 {
    public final int mode;
    public final ScaffoldState scaffoldState;

    public ToolbarBodyLambda(ScaffoldState scaffoldState, int mode) {
        this.mode = mode;
        this.scaffoldState = scaffoldState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int mode = this.mode;
        r1.l_2 composer = (r1.l_2)composerArg;
        int flags = (Integer)flagsArg;
        // Both modes run identical code, so the value of mode does not change what is drawn.
        switch(mode) {
        case 0: {
            // Skipped only when the low two bits equal 2. For example, flags 2 gives shouldRun
            // false and forced 0, while flags 3 gives true and 1.
            boolean shouldRun = (flags & 3) != 2;
            int forced = flags & 1;
            r1.g0_2 composerImpl = (r1.g0_2)composer;
            if(composerImpl.O(forced, shouldRun)) {
                // Reads scaffoldState.snackbarHostState, so scaffoldState must be non-null
                // whenever the body runs.
                m1.s_2.l(this.scaffoldState.snackbarHostState, null, null, composer, 0);
            } else {
                composerImpl.R();
            }

            return Unit.INSTANCE;
        }
        default: {
            boolean shouldRun = (flags & 3) != 2;
            int forced = flags & 1;
            r1.g0_2 composerImpl = (r1.g0_2)composer;
            if(composerImpl.O(forced, shouldRun)) {
                m1.s_2.l(this.scaffoldState.snackbarHostState, null, null, composer, 0);
            } else {
                composerImpl.R();
            }

            return Unit.INSTANCE;
        }
        }
    }
}
