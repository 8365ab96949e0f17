/*
 * Runs when an activity's context becomes available and fills that activity's dependency fields
 * from its generated component, with mode choosing the activity type. Modes 0, 2, 3, 4 and the
 * default handle WebViewFallBackActivity, MainActivity, LivePlayerActivity, OnDemandPlayerActivity
 * and SplashActivity. Each of these checks a per-activity flag and sets it before touching the
 * component, so a repeat call leaves the fields alone. Mode 1 instead sets up the AppCompat
 * delegate. The activity passed in must be the type its mode casts to, or a ClassCastException is
 * thrown.
 */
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


public final class ActivityInjector implements OnContextAvailableListener {
    public final int mode;
    public final FragmentActivity activity;

    /**
     * Callers must pair mode with the activity's concrete type; the default branch takes any mode
     * outside 0 to 4 as a SplashActivity.
     */
    public ActivityInjector(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.mode) {
            case 0:
                WebViewFallBackActivity activity = (WebViewFallBackActivity) this.activity;
                // The flag is set before any provider call, so if a provider throws, the activity
                // stays marked injected and a later call will not retry.
                if (!activity.injected) {
                    activity.injected = true;
                    // The component must implement both InjectionComponent and
                    // AppFeatureComponent; only the latter's appComponent is used.
                    InjectionComponent webViewFallBackComponent = (InjectionComponent) activity.generatedComponent();
                    AppComponent appComponent = ((AppFeatureComponent) webViewFallBackComponent).appComponent;
                    activity.analyticsProvider = appComponent.createAnalyticsProvider();
                    // getCmConfig returns a provider whose get() result is cast to PathResolver;
                    // MainActivity and SplashActivity read the same provider below.
                    activity.urlProvider = (PathResolver) appComponent.getCmConfig().get();
                    return;
                }
                return;
            case 1:
                // This branch has no guard flag and runs on every call. The view factory, the lookup
                // keyed "androidx:appcompat", then the delegate's onCreate must keep this order.
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.activity;
                AppCompatDelegate circuit = appCompatActivity.getDelegate();
                circuit.installViewFactory();
                // SavedStateRegistry returns null when nothing was saved under this key, for
                // example on first launch, and consumes the entry, so the delegate may receive
                // null.
                Bundle restored = appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                circuit.onCreate(restored);
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.activity;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    MainComponent mainActivityComponent = (MainComponent) mainActivity.generatedComponent();
                    AppComponent appComponent2 = ((AppFeatureComponent) mainActivityComponent).appComponent;
                    mainActivity.analyticsProvider = appComponent2.createAnalyticsProvider();
                    // Unlike the other fields, this one is a new DeepLinkResolver on each injection
                    // rather than something taken from the component.
                    mainActivity.deepLinkHandler = new DeepLinkResolver();
                    // handlerBinding gets the same PathResolver source that
                    // WebViewFallBackActivity stores in urlProvider.
                    mainActivity.handlerBinding = (PathResolver) appComponent2.getCmConfig().get();
                    return;
                }
                return;
            case 3:
                LivePlayerActivity livePlayerActivity = (LivePlayerActivity) this.activity;
                if (!livePlayerActivity.injected) {
                    livePlayerActivity.injected = true;
                    // Only the analytics provider is injected for the live player; the component
                    // is reached through NavigationComponent.
                    livePlayerActivity.analyticsProvider = ((AppFeatureComponent) (NavigationComponent) livePlayerActivity.generatedComponent()).appComponent.createAnalyticsProvider();
                    return;
                }
                return;
            case 4:
                OnDemandPlayerActivity onDemandPlayerActivity = (OnDemandPlayerActivity) this.activity;
                if (!onDemandPlayerActivity.injected) {
                    onDemandPlayerActivity.injected = true;
                    // As for the live player, only analytics is injected; the cast goes through
                    // PlayerNavigationComponent.
                    onDemandPlayerActivity.analyticsProvider = ((AppFeatureComponent) (PlayerNavigationComponent) onDemandPlayerActivity.generatedComponent()).appComponent.createAnalyticsProvider();
                    return;
                }
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                // SplashActivity guards with componentInjected rather than injected.
                if (!splashActivity.componentInjected) {
                    splashActivity.componentInjected = true;
                    FeatureModule featureModule = (FeatureModule) splashActivity.generatedComponent();
                    AppComponent appComponent3 = ((AppFeatureComponent) featureModule).appComponent;
                    splashActivity.analyticsTracker = appComponent3.createAnalyticsProvider();
                    splashActivity.preferencesHandler = (PathResolver) appComponent3.getCmConfig().get();
                    // The auth use case from the component is stored in sportsRepository.
                    splashActivity.sportsRepository = appComponent3.createAuthUseCase();
                    // The use case captures the language settings provided at injection time.
                    splashActivity.inAppMessagePausedUseCase = new InAppMessagePausedUseCase((LanguageSettings) appComponent3.getLanguageSettings().get());
                    return;
                }
                return;
        }
    }
}
