package app.webview;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.error.ButtonColors;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import webview3.CustomWebViewExtras;

public final class WebViewContentLambda implements Function2 {
    public final boolean enabled;
    public final int changedFlags;
    public final ButtonColors modifier;
    public final Modifier state;
    public final WebViewControllerState viewModel;
    public final CustomWebViewExtras params;
    public final Function1 onEvent;
    public final Function2 content;
    public final List extraArgs;

    /**
     * Constructor order differs from field order. It runs state, viewModel, params, onEvent,
     * content, enabled, modifier, extraArgs, changedFlags, matching WebViewSection's order.
     */
    public WebViewContentLambda(Modifier state, WebViewControllerState viewModel, CustomWebViewExtras params, Function1 onEvent, Function2 content, boolean enabled, ButtonColors modifier, List extraArgs, int changedFlags) {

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
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is always set on the stored flags before they reach updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        WebContentKt.WebViewSection(state, viewModel, this.params, onEvent, content, enabled, modifier, extraArgs, composer, flags);
        return Unit.INSTANCE;
    }
}
