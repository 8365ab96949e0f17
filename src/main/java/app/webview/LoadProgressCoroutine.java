/*
 * Coroutine body with two modes that pushes web view state into ProgressCallbacks. Mode 0 reads
 * the current URL state and sends it to onUrlChanged. Mode 1 reads the loading state and sends a
 * loading flag and progress to onProgressChanged. Each body runs in a single step and returns
 * Unit. The constructor's argument order picks the mode, and create keeps that order so copies
 * stay in the same mode.
 */
package app.webview;

import app.util2.i_2;

import app.coroutines2.d_2;

import df0.a_2;

import app.coroutine.j_2;

import kotlin.Unit;

import app.functions.n;

import r1.v0_2;

import webview3.ProgressCallbacks;

import zf0.d0_2;

public final class LoadProgressCoroutine extends j_2 implements n {
    /**
     * A value of 0 runs the URL body, and any other value runs the progress body. It is set only
     * by the constructors.
     */
    public final int mode;
    public final v0_2 viewModel;
    public final ProgressCallbacks settings;

    /**
     * Callbacks-first argument order selects mode 1, the progress body.
     */
    public LoadProgressCoroutine(ProgressCallbacks progressCallbacks, v0_2 observedState, d_2 continuation) {
        super(2, continuation);
        this.mode = 1;
        this.settings = progressCallbacks;
        this.viewModel = observedState;
    }

    /**
     * State-first argument order selects mode 0, the URL body.
     */
    public LoadProgressCoroutine(v0_2 observedState, ProgressCallbacks progressCallbacks, d_2 continuation) {
        super(2, continuation);
        this.mode = 0;
        this.viewModel = observedState;
        this.settings = progressCallbacks;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        // Rebuilds with this instance's argument order so the copy keeps the same mode. The value
        // argument is ignored.
        switch (mode) {
            case 0:
                return new LoadProgressCoroutine(this.viewModel, this.settings, continuation);
            default:
                return new LoadProgressCoroutine(this.settings, this.viewModel, continuation);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both branches cast the scope to d0_2 and the completion to d_2, which throws
        // ClassCastException for other types. Each then builds a fresh copy, runs its body once
        // and returns Unit.
        switch (mode) {
            case 0:
                LoadProgressCoroutine composeFutureCoroutine = (LoadProgressCoroutine) create((d0_2) scope, (d_2) completion);
                Unit unit = Unit.INSTANCE;
                composeFutureCoroutine.invokeSuspend(unit);
                return unit;
            default:
                LoadProgressCoroutine composeFutureCoroutine2 = (LoadProgressCoroutine) create((d0_2) scope, (d_2) completion);
                Unit unit2 = Unit.INSTANCE;
                composeFutureCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                i_2.Y(result);
                String url = (String) ((WebViewControllerState) viewModel.getValue()).webViewState.urlState.getValue();

                // A null URL means the callback is not called at all.
                if (url != null) {
                    settings.onUrlChanged.invoke(url);
                }

                return Unit.INSTANCE;
            default:
                a_2 coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
                i_2.Y(result);
                WebViewState webViewState = (WebViewState) ((WebViewControllerState) viewModel.getValue()).webViewState.loadingState.getValue();
                // A LoadingProgressState reports true with its progress. Every other state, such
                // as IdleState or LoadingState, reports false with 0.
                if (webViewState instanceof LoadingProgressState) {
                    settings.onProgressChanged.invoke(Boolean.TRUE, new Float(((LoadingProgressState) webViewState).progress));
                } else {
                    settings.onProgressChanged.invoke(Boolean.FALSE, new Float(0.0f));
                }
                return Unit.INSTANCE;
        }
    }
}
