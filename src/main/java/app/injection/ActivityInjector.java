package app.injection;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.fennovex.officialmotogp.SplashActivity;
import com.fennovex.officialmotogp.main.MainActivity;
import com.fennovex.officialmotogp.video_player.activity.LivePlayerActivity;
import com.fennovex.officialmotogp.video_player.activity.OnDemandPlayerActivity;
import com.fennovex.officialmotogp.webview.WebViewFallBackActivity;

import app.news.PathResolver;

import app.di2.AppComponent;
import app.di2.AppFeatureComponent;
import app.di2.FeatureModule;

import app.channel.LanguageSettings;

import com.fennovex.officialmotogp.push_notifications_domain.usecase.InAppMessagePausedUseCase;

import app.main.MainComponent;

import deeplink.DeepLinkResolver;

import videoplayer.navigation.NavigationComponent;
import videoplayer.navigation.PlayerNavigationComponent;


/**
 * Per-activity field injection. mode decides which activity type this.activity is cast to, so a
 * mismatched mode throws ClassCastException.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    public final int mode;
    public final FragmentActivity activity;

    public ActivityInjector(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.mode) {
            case 0:
                WebViewFallBackActivity activity = (WebViewFallBackActivity) this.activity;
                // The flag is set before any field is assigned. If a later lookup throws, the next
                // call will not retry the injection.
                if (!activity.injected) {
                    activity.injected = true;
                    InjectionComponent webViewFallBackComponent = (InjectionComponent) activity.generatedComponent();
                    AppComponent appComponent = ((AppFeatureComponent) webViewFallBackComponent).appComponent;
                    activity.analyticsProvider = appComponent.createConsentManager();
                    activity.urlProvider = (PathResolver) appComponent.getCmConfig().get();
                    return;
                }
                return;
            case 1:
                // This branch has no guard flag and runs on every call. The view factory, the lookup
                // keyed "androidx:appcompat", then the delegate's onCreate must keep this order.
                AppCompatActivity activity2 = (AppCompatActivity) this.activity;
                AppCompatDelegate circuit = activity2.getDelegate();
                circuit.installViewFactory();
                Bundle restored = activity2.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                circuit.onCreate(restored);
                return;
            case 2:
                MainActivity activity3 = (MainActivity) this.activity;
                if (!activity3.injected) {
                    activity3.injected = true;
                    MainComponent mainActivityComponent = (MainComponent) activity3.generatedComponent();
                    AppComponent appComponent2 = ((AppFeatureComponent) mainActivityComponent).appComponent;
                    activity3.analyticsProvider = appComponent2.createConsentManager();
                    // Unlike the other fields, this one is a new DeepLinkResolver on each injection
                    // rather than something taken from the component.
                    activity3.deepLinkHandler = new DeepLinkResolver();
                    activity3.handlerBinding = (PathResolver) appComponent2.getCmConfig().get();
                    return;
                }
                return;
            case 3:
                LivePlayerActivity activity4 = (LivePlayerActivity) this.activity;
                if (!activity4.injected) {
                    activity4.injected = true;
                    activity4.analyticsProvider = ((AppFeatureComponent) (NavigationComponent) activity4.generatedComponent()).appComponent.createConsentManager();
                    return;
                }
                return;
            case 4:
                OnDemandPlayerActivity activity5 = (OnDemandPlayerActivity) this.activity;
                if (!activity5.injected) {
                    activity5.injected = true;
                    activity5.analyticsProvider = ((AppFeatureComponent) (PlayerNavigationComponent) activity5.generatedComponent()).appComponent.createConsentManager();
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
                    activity6.preferencesHandler = (PathResolver) appComponent3.getCmConfig().get();
                    activity6.sportsRepository = appComponent3.createAuthUseCase();
                    // The use case captures the language settings provided at injection time.
                    activity6.inAppMessagePausedUseCase = new InAppMessagePausedUseCase((LanguageSettings) appComponent3.getLanguageSettings().get());
                    return;
                }
                return;
        }
    }
}
