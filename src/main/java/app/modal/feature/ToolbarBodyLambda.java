/*
 * Takes a Compose Composer and an int of change flags, and shows the snackbar host of the captured
 * ScaffoldState, then returns Unit. Mode 0 and every other mode value follow identical steps.
 */
package app.modal.feature;

import kotlin.Unit;

import scaffold.ScaffoldState;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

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
        Composer composer = (Composer)composerArg;
        int flags = (Integer)flagsArg;
        switch(mode) {
        case 0: {
            // The body is skipped only when the low two bits equal 2 and the composer reports
            // skipping. For example, flags 2 with skipping on calls skipToGroupEnd, while flags 3
            // or 0 always reach SnackbarHost.
            boolean shouldRun = (flags & 3) != 2;
            int forced = flags & 1;
            Composer composerImpl = composer;
            if((shouldRun || !composerImpl.getSkipping())) {
                androidx.compose.material3.SnackbarHostKt.SnackbarHost(this.scaffoldState.snackbarHostState, null, null, composer, 0, 6);
            } else {
                composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
        }
        default: {
            boolean shouldRun = (flags & 3) != 2;
            int forced = flags & 1;
            Composer composerImpl = composer;
            if((shouldRun || !composerImpl.getSkipping())) {
                androidx.compose.material3.SnackbarHostKt.SnackbarHost(this.scaffoldState.snackbarHostState, null, null, composer, 0, 6);
            } else {
                composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
        }
        }
    }
}
