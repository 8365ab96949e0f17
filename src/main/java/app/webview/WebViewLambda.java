package app.webview;

import java.util.List;

import kotlin.Unit;

import app.ui.error.ButtonColors;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import webview3.AuthCredentials;
import webview3.ProgressCallbacks;

public final class WebViewLambda implements Function2 {
    public final Modifier state;
    public final boolean visible;
    public final boolean enabledFlag;
    public final boolean loading;
    public final AuthCredentials params;
    public final MutableState navigator;
    public final String url;
    public final ProgressCallbacks settings;
    public final ButtonColors config;
    public final boolean dark;
    public final Function2 content;
    public final WebViewModel scope;
    public final List list;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The constructor forwards thirteen values to WebViewScreen in this order, followed by
     * changed, changed1 and defaults.
     */
    public WebViewLambda(Modifier state, boolean visible, boolean enabledFlag, boolean loading, AuthCredentials params, MutableState navigator, String url, ProgressCallbacks settings, ButtonColors config, boolean dark, Function2 content, WebViewModel scope, List list, int changed, int changed1, int defaults) {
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
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Only changed gets bit 0 forced on. changed1 goes to updateChangedFlags unchanged, and defaults is
        // passed exactly as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        WebContentKt.WebViewScreen(state, visible, this.enabledFlag, loading, params, navigator, url, settings, config, dark, content, scope, list, composer, flags, flags1, defaults);
        return Unit.INSTANCE;
    }
}
