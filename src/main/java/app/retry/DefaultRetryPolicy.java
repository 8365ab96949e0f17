package app.retry;

import app.sso.ModalComposableRouter;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultRetryPolicy {
    /**
     * Created once when the class loads and shared by every user.
     */
    public static final ComposableLambda DEFAULT_POLICY;

    static {
        ModalComposableRouter router = new ModalComposableRouter(23);
        DEFAULT_POLICY = ComposableLambdaKt.composableLambdaInstance(-2096296367, false, router);
    }
}
