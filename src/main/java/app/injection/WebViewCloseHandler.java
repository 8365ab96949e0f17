/*
 * Builds two-argument composable callbacks for the web-view fallback screen from the activity and
 * its WebViewFallbackData. Mode 0 wraps the content in AppTheme.ThemedSwitch with a
 * ComposeScreenLambda that carries remembered items state, the activity and the data. Mode 1
 * renders WebViewScreen with the data's url and allowSharing flag and a close callback bound to
 * the activity. In both modes the body runs only when ComposerImpl.O returns true for the low bits
 * of the int argument; otherwise R is called.
 */
package app.injection;

import app.account.ComposeScreenLambda;

import app.compose.util.AppUtils;

import app.theme.AppTheme;

import app.webview2.WebViewFallbackData;

import b2.h_2;

import com.fennovex.officialmotogp.webview.WebViewFallBackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import app.functions.n;

import r1.Composer;
import r1.ComposerImpl;
import r1.k_2;

import t9.s0_2;

import webview.WebViewScreenKt;

public final class WebViewCloseHandler implements n {
    public final WebViewFallBackActivity activity;

    public final WebViewFallbackData uiState;

    /**
     * Argument order alone selects the mode: activity first gives mode 0.
     */
    public WebViewCloseHandler(WebViewFallBackActivity activity, WebViewFallbackData webViewFallbackData) {
        this.mode = 0;
        this.activity = activity;
        this.uiState = webViewFallbackData;
    }

    /**
     * Data first gives mode 1, the WebViewScreen branch.
     */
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
                // For intValue 2 the second argument is false because 2 & 3 equals 2; for intValue
                // 3 it is true.
                if (((ComposerImpl) composer).O(intValue & 1, (intValue & 3) != 2)) {
                    // rememberItemsState receives an empty s0_2 array, and the ComposeScreenLambda
                    // uses variant 4.
                    AppTheme.ThemedSwitch(false, false, null, h_2.e(-446313709, composer, new ComposeScreenLambda(AppUtils.rememberItemsState(new s0_2[0], composer), webViewFallBackActivity, webViewFallbackData, 4)), composer, 3072, 7);
                } else {
                    ((ComposerImpl) composer).R();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                int stable2 = WebViewFallBackActivity.$stable;
                webViewFallbackData = uiState;
                webViewFallBackActivity = activity;
                if (((ComposerImpl) composer2).O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    String str = webViewFallbackData.url;
                    boolean z = webViewFallbackData.allowSharing;
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    boolean changed = composerImpl.h(webViewFallBackActivity);
                    Object remembered = composerImpl.L();
                    // A new CloseReference is created and stored through i0 when h returns true
                    // for the activity or L yields k_2.a; otherwise the object L returned is
                    // passed on unchanged.
                    if (changed || remembered == k_2.a) {
                        // The reference targets the activity as receiver and names its close
                        // method with the JVM signature close()V.
                        remembered = new CloseReference(0, webViewFallBackActivity, WebViewFallBackActivity.class, "close", "close()V", 0, 0);
                        composerImpl.i0(remembered);
                    }
                    // The stored value is cast to KFunction and then to Function0, so
                    // CloseReference must implement both or this throws ClassCastException.
                    WebViewScreenKt.WebViewScreen(str, z, (Function0) ((KFunction) remembered), null, composer2, 0);
                } else {
                    ((ComposerImpl) composer2).R();
                }
                return unit;
        }
    }

    public final int mode;
}
