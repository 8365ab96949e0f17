package app.standings;

import app.sso.ModalComposableRouter;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


/**
 * The holder is built once, when the class first initializes. It wraps ModalComposableRouter with
 * index 4.
 */
public abstract class ScreenConstants {
    public static final ComposableLambda defaultStyle;

    static {
        ModalComposableRouter modalComposableRouter = new ModalComposableRouter(4);
        defaultStyle = ComposableLambdaKt.composableLambdaInstance(235014892, false, modalComposableRouter);
    }
}
