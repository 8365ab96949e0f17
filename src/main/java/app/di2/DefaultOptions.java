package app.di2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.codec2.ComposeLambdaDispatcher;

public abstract class DefaultOptions {
    public static final ComposableLambda defaultOptions;

    static {
        // Built once, when the class is initialized, and shared by every reader of defaultOptions.
        ComposableLambda options = ComposableLambdaKt.composableLambdaInstance(-988122587, false, new ComposeLambdaDispatcher(18));
        defaultOptions = options;
    }
}
