package app.injection;

import androidx.fragment.app.o0_2;

import com.fennovex.officialmotogp.SplashActivity;
import com.fennovex.officialmotogp.main.MainActivity;
import com.fennovex.officialmotogp.video_player.activity.LivePlayerActivity;
import com.fennovex.officialmotogp.video_player.activity.OnDemandPlayerActivity;
import com.fennovex.officialmotogp.webview.WebViewFallBackActivity;

import f.o;

import h.a_2;

import app.news.PathResolver;

import app.di2.AppComponent;
import app.di2.AppFeatureComponent;
import app.di2.FeatureModule;

import app.channel.LanguageSettings;

import app.onetrust.OTDialogUtils;
import app.onetrust.theme.ThemeDispatcher;

import m.i_2;
import m.m_2;

import app.main.MainActivityComponent;

import videoplayer.navigation.LivePlayerComponent;
import videoplayer.navigation.OnDemandPlayerComponent;

/**
 * Per-activity field injection. mode decides which activity type this.activity is cast to, so a
 * mismatched mode throws ClassCastException.
 */
public final class ActivityInjector implements a_2 {
    public final int mode;
    public final o0_2 activity;

    public ActivityInjector(o0_2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void a(o context) {
        switch (this.mode) {
            case 0:
                WebViewFallBackActivity activity = (WebViewFallBackActivity) this.activity;
                // The flag is set before any field is assigned. If a later lookup throws, the next
                // call will not retry the injection.
                if (!activity.injected) {
                    activity.injected = true;
                    WebViewFallBackComponent webViewFallBackComponent = (WebViewFallBackComponent) activity.generatedComponent();
                    AppComponent appComponent = ((AppFeatureComponent) webViewFallBackComponent).appComponent;
                    activity.webViewHandler = appComponent.createConsentManager();
                    activity.pendingReceiver = (PathResolver) appComponent.cmConfig.get();
                    return;
                }
                return;
            case 1:
                // This branch has no guard flag and runs on every call. The a call, the lookup
                // keyed "androidx:appcompat", then the c call must keep this order.
                i_2 activity2 = (i_2) this.activity;
                m_2 circuit = activity2.v();
                circuit.a();
                activity2.d.b.a("androidx:appcompat");
                circuit.c();
                return;
            case 2:
                MainActivity activity3 = (MainActivity) this.activity;
                if (!activity3.injected) {
                    activity3.injected = true;
                    MainActivityComponent mainActivityComponent = (MainActivityComponent) activity3.generatedComponent();
                    AppComponent appComponent2 = ((AppFeatureComponent) mainActivityComponent).appComponent;
                    activity3.deepLinkHandler = appComponent2.createConsentManager();
                    // Unlike the other fields, this one is a new OTDialogUtils on each injection
                    // rather than something taken from the component.
                    activity3.deepLinkHandlerFactory = new OTDialogUtils();
                    activity3.handlerBinding = (PathResolver) appComponent2.cmConfig.get();
                    return;
                }
                return;
            case 3:
                LivePlayerActivity activity4 = (LivePlayerActivity) this.activity;
                if (!activity4.injected) {
                    activity4.injected = true;
                    activity4.uiEventSink = ((AppFeatureComponent) (LivePlayerComponent) activity4.generatedComponent()).appComponent.createConsentManager();
                    return;
                }
                return;
            case 4:
                OnDemandPlayerActivity activity5 = (OnDemandPlayerActivity) this.activity;
                if (!activity5.injected) {
                    activity5.injected = true;
                    activity5.dispatcher = ((AppFeatureComponent) (OnDemandPlayerComponent) activity5.generatedComponent()).appComponent.createConsentManager();
                    return;
                }
                return;
            default:
                SplashActivity activity6 = (SplashActivity) this.activity;
                // SplashActivity guards with componentInjected rather than injected.
                if (!activity6.componentInjected) {
                    activity6.componentInjected = true;
                    FeatureModule featureModule = (FeatureModule) activity6.generatedComponent();
                    AppComponent appComponent3 = ((AppFeatureComponent) featureModule).appComponent;
                    activity6.analyticsTracker = appComponent3.createConsentManager();
                    activity6.preferencesHandler = (PathResolver) appComponent3.cmConfig.get();
                    activity6.sportsRepository = appComponent3.createAuthUseCase();
                    // The ThemeDispatcher captures the language settings provided at injection
                    // time.
                    activity6.inAppMessagePausedUseCase = new ThemeDispatcher((LanguageSettings) appComponent3.languageSettingsProvider.get());
                    return;
                }
                return;
        }
    }
}
