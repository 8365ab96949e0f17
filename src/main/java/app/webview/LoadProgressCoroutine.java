package app.webview;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import webview3.ProgressCallbacks;

import kotlinx.coroutines.CoroutineScope;

/**
 * The mode is picked by parameter order. (ProgressCallbacks, MutableState) gives mode 1, which reports
 * progress, and (MutableState, ProgressCallbacks) gives mode 0, which reports the URL.
 */
public final class LoadProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final MutableState viewModel;
    public final ProgressCallbacks settings;

    public LoadProgressCoroutine(ProgressCallbacks progressCallbacks, MutableState observedState, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.settings = progressCallbacks;
        this.viewModel = observedState;
    }

    public LoadProgressCoroutine(MutableState observedState, ProgressCallbacks progressCallbacks, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.viewModel = observedState;
        this.settings = progressCallbacks;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. Each branch calls the constructor whose parameter order
        // keeps the same mode.
        switch (mode) {
            case 0:
                return new LoadProgressCoroutine(this.viewModel, this.settings, continuation);
            default:
                return new LoadProgressCoroutine(this.settings, this.viewModel, continuation);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both branches run the body on a fresh instance and return Unit, never a suspension
        // marker.
        switch (mode) {
            case 0:
                LoadProgressCoroutine composeFutureCoroutine = (LoadProgressCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                composeFutureCoroutine.invokeSuspend(unit);
                return unit;
            default:
                LoadProgressCoroutine composeFutureCoroutine2 = (LoadProgressCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit2 = Unit.INSTANCE;
                composeFutureCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                String url = (String) ((WebViewControllerState) viewModel.getValue()).webViewState.urlState.getValue();

                // A null URL is skipped, so onUrlChanged never receives null.
                if (url != null) {
                    settings.onUrlChanged.invoke(url);
                }

                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                WebViewState webViewState = (WebViewState) ((WebViewControllerState) viewModel.getValue()).webViewState.loadingState.getValue();
                // A progress of 0.4 reports true with 0.4. Any other state, such as IdleState or
                // LoadingState, reports false with 0.
                if (webViewState instanceof LoadingProgressState) {
                    settings.onProgressChanged.invoke(Boolean.TRUE, new Float(((LoadingProgressState) webViewState).progress));
                } else {
                    settings.onProgressChanged.invoke(Boolean.FALSE, new Float(0.0f));
                }
                return Unit.INSTANCE;
        }
    }
}
