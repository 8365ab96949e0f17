/*
 * Activity-level dependency component that tells Hilt which view models it may build and how to
 * build them. featureFlags assembles a map from 60 view-model class names to true and wraps it so
 * it can be looked up by Class. getHiltInternalFactoryFactory and getViewModelKeys both return
 * data built from that map. The factory is paired with a ViewModelComponentBuilder made from the
 * two components held in the fields, so each view model's dependencies come from a child component
 * under the same application and retained components. Nothing is cached: every call rebuilds the
 * map and the builder.
 */
package app.di2;

import java.util.Map;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import app.main.MainComponent;
import videoplayer.navigation.NavigationComponent;
import videoplayer.navigation.PlayerNavigationComponent;
import app.injection.InjectionComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Implements several entry-point interfaces so callers can cast this one object to whichever view
 * they need; all behavior in this class lives in the four methods below.
 */
public final class AppFeatureComponent implements FeatureModule, MainComponent, NavigationComponent, PlayerNavigationComponent, InjectionComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    /**
     * Application-wide component, passed on unchanged to every ViewModelCBuilder this class
     * creates.
     */
    public final AppComponent appComponent;
    /**
     * Retained component this activity component sits under; it is also handed to each
     * ViewModelCBuilder.
     */
    public final ViewModelComponent parentComponent;

    /**
     * Both references are stored as given, with no null check; getViewModelComponentBuilder later
     * passes them on together.
     */
    public AppFeatureComponent(AppComponent appComponent, ViewModelComponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    /**
     * Builds a new map on every call, and its contents never change: the same 60 class names, each
     * mapped to true.
     */
    public final Map<Class<?>, Boolean> featureFlags() {
        // The expected size 60 matches the 60 put calls that follow, so adding or removing a class
        // means changing both.
        MapBuilder<String, Boolean> b = MapBuilder.newMapBuilder(60);
        // One shared TRUE is used for every entry, so whether a class name is present as a key is
        // what matters, not its value.
        Boolean enabled = Boolean.TRUE;
        b.put("com.fennovex.officialmotogp.video_hub.screens.AllVideosViewModel", enabled);
        b.put("app.dorrolin.filter.AtCircuitDorroLinScheduleScreenViewModel", enabled);
        b.put("com.fennovex.officialmotogp.home.screens.atcircuit.AtCircuitHomeViewModel", enabled);
        b.put("com.fennovex.officialmotogp.race_centre.screens.details.at_circuit.AtCircuitViewModel", enabled);
        b.put("app.account.ChangePasswordViewModel", enabled);
        b.put("com.fennovex.officialmotogp.playlist_common.screen.CollectionListingViewModel", enabled);
        b.put("com.fennovex.officialmotogp.inapp_purchases.screen.ConfirmWallViewModel", enabled);
        b.put("com.fennovex.officialmotogp.sso.screen.DebugInitialSSOViewModel", enabled);
        b.put("com.fennovex.officialmotogp.environment_switcher.screen.EnvironmentSwitcherViewModel", enabled);
        b.put("oq.y0", enabled);
        b.put("com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsViewModel", enabled);
        b.put("com.fennovex.officialmotogp.racing.screens.UpcomingEventsViewModel", enabled);
        b.put("com.fennovex.officialmotogp.onboarding.screens.GetStartedViewModel", enabled);
        b.put("com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingViewModel", enabled);
        b.put("com.fennovex.officialmotogp.playlist_common.screen.GpDetailViewModel", enabled);
        b.put("com.fennovex.officialmotogp.home.screens.HomeViewModel", enabled);
        b.put("com.fennovex.officialmotogp.race_centre.screens.details.tabs.SelriTiaTabViewModel", enabled);
        b.put("com.fennovex.officialmotogp.video_player.screen.LiveLandscapeVideoPlayerViewModel", enabled);
        b.put("uq.j", enabled);
        b.put("com.fennovex.officialmotogp.race_centre.screens.live_timing.WelroLixWelcomeViewModel", enabled);
        b.put("com.fennovex.officialmotogp.video_player.screen.LiveVideoPlayerViewModel", enabled);
        b.put("com.fennovex.officialmotogp.onboarding.screens.LocationPermissionsViewModel", enabled);
        b.put("com.fennovex.officialmotogp.sso.screen.LoginViewModel", enabled);
        b.put("com.fennovex.officialmotogp.main.screen.MainViewModel", enabled);
        b.put("app.filters.MoreViewModel", enabled);
        b.put("com.fennovex.officialmotogp.home.screens.NewsListViewModel", enabled);
        b.put("com.fennovex.officialmotogp.news.screen.NewsViewModel", enabled);
        b.put("com.fennovex.officialmotogp.onboarding.screens.NotificationPermissionsViewModel", enabled);
        b.put("com.fennovex.officialmotogp.profile.screens.NotificationsViewModel", enabled);
        b.put("com.fennovex.officialmotogp.video_player.screen.OnDemandLandscapeVideoPlayerViewModel", enabled);
        b.put("com.fennovex.officialmotogp.profile.screens.ProfileViewModel", enabled);
        b.put("com.fennovex.officialmotogp.race_centre.screens.RaceCentreViewModel", enabled);
        b.put("com.fennovex.officialmotogp.racing.screens.RacingViewModel", enabled);
        b.put("com.fennovex.officialmotogp.sso.screen.ReSendEmailVerificationViewModel", enabled);
        b.put("app.effects.SocialRegistrationViewModel", enabled);
        b.put("com.fennovex.officialmotogp.video_player.screen.RelatedVideosByCollectionViewModel", enabled);
        b.put("com.fennovex.officialmotogp.video_player.screen.RelatedVideosByPersonaliseViewModel", enabled);
        b.put("com.fennovex.officialmotogp.video_player.screen.RelatedVideosByPlaylistViewModel", enabled);
        b.put("com.fennovex.officialmotogp.video_player.screen.RelatedVideosByTagsViewModel", enabled);
        b.put("com.fennovex.officialmotogp.sso.screen.ResetPasswordViewModel", enabled);
        b.put("com.fennovex.officialmotogp.results_standings.screens.ResultsStandingsViewModel", enabled);
        b.put("app.results2.ResultsViewModel", enabled);
        b.put("com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabViewModel", enabled);
        b.put("com.fennovex.officialmotogp.sso.screen.SocialRegistrationViewModel", enabled);
        b.put("com.fennovex.officialmotogp.screens.SplashScreenViewModel", enabled);
        b.put("com.fennovex.officialmotogp.results_standings.screens.tabs.standings.StandingsViewModel", enabled);
        b.put("com.fennovex.officialmotogp.racing.screens.FinishedEventsViewModel", enabled);
        b.put("com.fennovex.officialmotogp.timing_pass.RenriTraViewModel", enabled);
        b.put("com.fennovex.officialmotogp.inapp_purchases.screen.RenriTraWallViewModel", enabled);
        b.put("com.fennovex.officialmotogp.home.screens.UserFavouritesContentViewModel", enabled);
        b.put("com.fennovex.officialmotogp.sso.screen.VerificationEmailViewModel", enabled);
        b.put("com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenFilterViewModel", enabled);
        b.put("com.fennovex.officialmotogp.video_hub.screens.DraneRenViewModel", enabled);
        b.put("app.dispatch9.VideoListingViewModel", enabled);
        b.put("com.fennovex.officialmotogp.video_hub.screens.VideoPassViewModel", enabled);
        b.put("com.fennovex.officialmotogp.inapp_purchases.screen.VideoBravaTorViewModel", enabled);
        b.put("com.fennovex.officialmotogp.video_player.screen.VideoPlayerViewModel", enabled);
        b.put("com.fennovex.officialmotogp.webview.components.WebViewControllerViewModel", enabled);
        b.put("com.fennovex.officialmotogp.webview.screens.WebViewViewModel", enabled);
        b.put("com.fennovex.officialmotogp.webview.screens.webview.WebViewViewModel", enabled);
        // Keys are fully qualified class-name strings, so a renamed or moved view model class
        // stops matching its entry until the string here changes too.
        Map<String, Boolean> map = b.build();
        // LazyClassKeyMap lets the string-keyed map be queried with Class keys by matching on the
        // class name, so the listed classes need not be loaded to build it.
        return LazyClassKeyMap.of(map);
    }

    /**
     * The view models that the ViewModel component builds are those whose class names are keys of
     * featureFlags.
     */
    @Override
    public final InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the key map with a new ViewModelComponentBuilder, so each call yields a factory
        // backed by its own builder instance.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(featureFlags(), getViewModelComponentBuilder());
    }

    /** The same for hilt-navigation-compose's factories of navigation entries (hiltViewModel). */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Same contents as the map that getHiltInternalFactoryFactory uses, but a separate
        // instance.
        return featureFlags();
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder on every call, sharing this component's application and parent components;
        // no builder state carries over between calls.
        return new ViewModelCBuilder(this.appComponent, this.parentComponent);
    }
}
