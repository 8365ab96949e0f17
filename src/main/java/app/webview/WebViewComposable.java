/*
 * Restart lambda for the WebViewPane composable. It captures every argument of one call and, when
 * invoked with a composer, calls WebViewPane again with the same values in the same order. The
 * first changed word gets bit 0 added before going through f_2.G. changed1 goes through f_2.G as
 * captured, and defaults is passed unchanged.
 */
package app.webview;

import android.webkit.WebView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import i2.s_2;

import app.functions.n;

import r1.f_2;
import r1.l_2;

import webview3.CustomWebViewExtras;

public final class WebViewComposable implements n {
    public final CustomWebViewExtras settings;
    public final WebViewController client;
    public final Function1 onLoad;
    public final Function1 onError;
    public final n content;
    public final Function1 onPageStarted;
    public final Function1 onPageFinished;
    public final NavigationWebViewClient chrome;
    public final WebViewChromeClient bridge;
    public final List list;
    public final WebViewViewModel navigator;
    public final WebView webView;
    public final s_2 state;
    /**
     * changed, changed1 and defaults are the three int words from the captured call, replayed on
     * each restart.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public WebViewComposable(WebViewViewModel webViewNavigator, WebView webView, s_2 state, CustomWebViewExtras params, WebViewController viewModel, Function1 onLoad, Function1 onError, n content, Function1 onPageStarted, Function1 onPageFinished, NavigationWebViewClient chrome, WebViewChromeClient bridge, List list, int changed, int changed1, int defaults) {
        this.navigator = webViewNavigator;
        this.webView = webView;
        this.state = state;
        this.settings = params;
        this.client = viewModel;
        this.onLoad = onLoad;
        this.onError = onError;
        this.content = content;
        this.onPageStarted = onPageStarted;
        this.onPageFinished = onPageFinished;
        this.chrome = chrome;
        this.bridge = bridge;
        this.list = list;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The first argument must be an l_2 and the second an Integer, or the casts throw. The
        // Integer's value is ignored because the flags come from the captured fields.
        l_2 composer = (l_2) composerObject;
        ((Integer) changedObject).getClass();
        int flags = f_2.G(changed | 1);
        int flags1 = f_2.G(changed1);
        // Returns Unit so the lambda fits the two-argument n interface; nothing from WebViewPane
        // is returned.
        WebContentKt.WebViewPane(navigator, webView, state, settings, client, onLoad, onError, content, onPageStarted, onPageFinished, chrome, bridge, list, composer, flags, flags1, defaults);
        return Unit.INSTANCE;
    }
}
