package app.injection;

import app.account.ComposeScreenLambda;


import app.theme.AppTheme;

import app.webview2.WebViewFallbackData;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fennovex.officialmotogp.webview.WebViewFallBackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.compose.NavHostKt;

import androidx.navigation.Navigator;

import webview.WebViewScreenKt;

/**
 * The two constructors differ only in argument order. (activity, data) gives mode 0 and (data,
 * activity) gives mode 1, so swapping the arguments changes what is rendered.
 */
public final class WebViewCloseHandler implements Function2 {
    public final WebViewFallBackActivity activity;

    public final WebViewFallbackData uiState;

    public WebViewCloseHandler(WebViewFallBackActivity activity, WebViewFallbackData webViewFallbackData) {
        this.mode = 0;
        this.activity = activity;
        this.uiState = webViewFallbackData;
    }

    public WebViewCloseHandler(WebViewFallbackData webViewFallbackData, WebViewFallBackActivity activity) {
        this.mode = 1;
        this.uiState = webViewFallbackData;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WebViewFallBackActivity webViewFallBackActivity;
        WebViewFallbackData webViewFallbackData;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int stable = WebViewFallBackActivity.$stable;
                webViewFallBackActivity = activity;
                webViewFallbackData = uiState;
                if (((ComposerImpl) composer).shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Mode 0 renders variant 4 of ComposeScreenLambda inside ThemedSwitch, with
                    // a nav controller remembered with no extra navigators.
                    AppTheme.ThemedSwitch(false, false, null, ComposableLambdaKt.rememberComposableLambda(-446313709, true, new ComposeScreenLambda(NavHostKt.rememberNavController(new Navigator[0], composer, 0), webViewFallBackActivity, webViewFallbackData, 4), composer, 54), composer, 3072, 7);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                int stable2 = WebViewFallBackActivity.$stable;
                webViewFallbackData = uiState;
                webViewFallBackActivity = activity;
                if (((ComposerImpl) composer2).shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String str = webViewFallbackData.url;
                    boolean z = webViewFallbackData.allowSharing;
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    // The close reference is cached in the composer. It is rebuilt only when the
                    // activity changed or the slot holds Composer.Empty. Otherwise WebViewScreen would get
                    // a new function object on every recomposition.
                    boolean changed = composerImpl.changedInstance(webViewFallBackActivity);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // Bound reference to close() on this activity.
                        remembered = new CloseReference(0, webViewFallBackActivity, WebViewFallBackActivity.class, "close", "close()V", 0, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // url and allowSharing are read from uiState each time this composes.
                    WebViewScreenKt.WebViewScreen(str, z, (Function0) ((KFunction) remembered), null, composer2, 0);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unit;
        }
    }

    public final int mode;
}
