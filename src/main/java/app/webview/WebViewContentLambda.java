/*
 * Restart lambda for the WebViewSection composable. It captures one call's arguments and a single
 * changed word, and calls WebViewSection again with them when invoked with a composer. Before the
 * call, bit 0 is added to the changed word and the result goes through f_2.G.
 */
package app.webview;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.error.ButtonColors;

import i2.s_2;

import app.functions.n;

import r1.f_2;
import r1.l_2;

import webview3.CustomWebViewExtras;

public final class WebViewContentLambda implements n {
    public final boolean enabled;
    public final int changedFlags;
    public final ButtonColors modifier;
    public final s_2 state;
    public final WebViewControllerState viewModel;
    public final CustomWebViewExtras params;
    public final Function1 onEvent;
    public final n content;
    public final List extraArgs;

    public WebViewContentLambda(s_2 state, WebViewControllerState viewModel, CustomWebViewExtras params, Function1 onEvent, n content, boolean enabled, ButtonColors modifier, List extraArgs, int changedFlags) {

        this.state = state;
        this.viewModel = viewModel;
        this.params = params;
        this.onEvent = onEvent;
        this.content = content;
        this.enabled = enabled;
        this.modifier = modifier;
        this.extraArgs = extraArgs;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The composer must be an l_2 and the second argument an Integer, or the casts throw. That
        // Integer's value is never used.
        l_2 composer = (l_2) composerObject;
        ((Integer) changedObject).getClass();
        int flags = f_2.G(changedFlags | 1);
        // Arguments are replayed in captured order, so the restarted call sees the same state,
        // callbacks and content.
        WebContentKt.WebViewSection(state, viewModel, this.params, onEvent, content, enabled, modifier, extraArgs, composer, flags);
        return Unit.INSTANCE;
    }
}
