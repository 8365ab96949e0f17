/*
 * Restart lambda for the WebViewScreen composable. It captures every argument of one call,
 * including three int flag words, and replays them into WebViewScreen when invoked with a
 * composer. The first changed word gets bit 0 added before going through f_2.G. changed1 goes
 * through f_2.G as captured, and defaults is passed unchanged.
 */
package app.webview;

import java.util.List;

import kotlin.Unit;

import app.ui.error.ButtonColors;

import i2.s_2;

import app.functions.n;

import r1.f_2;
import r1.l_2;
import r1.v0_2;

import webview3.AuthCredentials;
import webview3.ProgressCallbacks;

public final class WebViewLambda implements n {
    public final s_2 state;
    public final boolean visible;
    public final boolean enabledFlag;
    public final boolean loading;
    public final AuthCredentials params;
    public final v0_2 navigator;
    public final String url;
    public final ProgressCallbacks settings;
    public final ButtonColors config;
    public final boolean dark;
    public final n content;
    public final WebViewModel scope;
    public final List list;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public WebViewLambda(s_2 state, boolean visible, boolean enabledFlag, boolean loading, AuthCredentials params, v0_2 navigator, String url, ProgressCallbacks settings, ButtonColors config, boolean dark, n content, WebViewModel scope, List list, int changed, int changed1, int defaults) {
        this.state = state;
        this.visible = visible;
        this.enabledFlag = enabledFlag;
        this.loading = loading;
        this.params = params;
        this.navigator = navigator;
        this.url = url;
        this.settings = settings;
        this.config = config;
        this.dark = dark;
        this.content = content;
        this.scope = scope;
        this.list = list;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The composer must be an l_2 and the second argument an Integer, or the casts throw. That
        // Integer's value is ignored.
        l_2 composer = (l_2) composerObject;
        ((Integer) changedObject).getClass();
        int flags = f_2.G(changed | 1);
        int flags1 = f_2.G(changed1);
        // The captured values go back in constructor order, so changing WebViewScreen's signature
        // means changing this list and the constructor together.
        WebContentKt.WebViewScreen(state, visible, this.enabledFlag, loading, params, navigator, url, settings, config, dark, content, scope, list, composer, flags, flags1, defaults);
        return Unit.INSTANCE;
    }
}
