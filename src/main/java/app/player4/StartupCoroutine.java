/*
 * Runs one of seven short start-up or refresh tasks against an owner object whose actual type
 * depends on the variant. Three variants push a state update into a listing, home or news view
 * model, one updates the LoginViewModel, and one updates a circuit-location view model. Variant 2
 * performs one-time ads setup for the application, and variant 4 releases an image binding. create
 * ignores its value and only copies the owner and variant, so every run starts from a fresh
 * instance.
 */
package app.player4;

import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;

import adformat.AdType;
import ads.AdPreloader;
import ads.AdsConfig;
import ads.AdsInitializer;
import ads.InitListener;
import ads.InitRunnable;
import ads.SettingManager;
import adsutil.AdsExecutors;
import adsutil.AdsLog;
import app.welrolix.state.CircuitLocationViewModel;
import com.fennovex.officialmotogp.MotoGpApplication;
import com.google.android.gms.internal.ads.AdapterFactory;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdsInitSettings;
import app.browse.config.ArgumentDecoder;
import continuation.Continuation2;
import coroutines.SuspendBlock;
import app.util2.CoroutineUtils;
import app.filters.ProviderSwitch;
import functions.BinaryFunction;

import home.screen.HomeViewModel;
import home.screen.NewsListViewModel;
import home.screen.ScreenStateAction;
import home.screen.ScreenStateReducer;

import app.image.AnimatedDrawableTarget;
import imageloading.ImageBinding;
import imageloading.ImageHolder;
import intrinsics.SuspendState;

import kotlin.Unit;

import app.dispatch9.ScreenStateUpdater;
import app.dispatch9.VideoListingViewModel;
import app.mvi.RefreshState;
import scope.ActiveScope;

public final class StartupCoroutine extends SuspendBlock implements BinaryFunction {

    /**
     * Typed as Object because each variant expects a different class here. A mismatch fails only
     * when invokeSuspend casts it.
     */
    public final Object owner;

    public final int variant;

    public StartupCoroutine(Object owner, Continuation2 completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (this.variant) {
            case 0:
                return new StartupCoroutine(this.owner, completion, 0);
            case 1:
                return new StartupCoroutine(this.owner, completion, 1);
            case 2:
                return new StartupCoroutine(this.owner, completion, 2);
            case 3:
                return new StartupCoroutine(this.owner, completion, 3);
            case 4:
                return new StartupCoroutine(this.owner, completion, 4);
            case 5:
                return new StartupCoroutine(this.owner, completion, 5);
            default:
                return new StartupCoroutine(this.owner, completion, 6);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The casts only check the argument type for each variant, then the value is discarded by
        // create.
        switch (this.variant) {
            case 0:
                return ((StartupCoroutine) create((RefreshState) value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StartupCoroutine) create((RefreshState) value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StartupCoroutine) create((ActiveScope) value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((StartupCoroutine) create((Unit) value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((StartupCoroutine) create((ActiveScope) value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((StartupCoroutine) create((RefreshState) value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StartupCoroutine) create((RefreshState) value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdsInitializer adsInitializer;
        Object owner = this.owner;
        switch (this.variant) {
            case 0:
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                ((LoginViewModel) owner).updateState(new ArgumentDecoder(11));
                return Unit.INSTANCE;
            case 1:
                SuspendState suspended2 = SuspendState.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                ((VideoListingViewModel) owner).updateState(new ScreenStateUpdater((VideoListingViewModel) owner, 2));
                return Unit.INSTANCE;
            case 2:
                SuspendState suspended3 = SuspendState.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                MotoGpApplication motoGpApplication = (MotoGpApplication) owner;
                // Uses the initializer's shared instance, so repeated runs of this variant
                // coordinate through the same lock and flags.
                adsInitializer = AdsInitializer.getInstance();
                // Only the first caller goes on to initialize
                synchronized (adsInitializer.lock) {
                    if (adsInitializer.initializing) {
                        return Unit.INSTANCE;
                    }
                    if (adsInitializer.initialized) {
                        return Unit.INSTANCE;
                    }
                    // The flag is set while the lock is still held, so a second caller arriving
                    // later sees it and returns. Such an early return also skips creating the
                    // preloaders below.
                    adsInitializer.initializing = true;
                }
                // Settings, thread choice and preloader creation all happen under settingLock, so
                // they never interleave with other code that takes that lock.
                synchronized (adsInitializer.settingLock) {
                    try {
                        adsInitializer.attach(motoGpApplication);
                        SettingManager settingManager = adsInitializer.settingManager;
                        if (settingManager != null) {
                            settingManager.setInitListener(new InitListener(adsInitializer));
                            adsInitializer.settingManager.setAdapterFactory(new AdapterFactory());
                        }
                        adsInitializer.requestConfiguration.getClass();
                        adsInitializer.requestConfiguration.getClass();
                    } catch (RemoteException e) {
                        AdsLog.error("MobileAdsSettingManager initialization failed", e);
                    }
                    AdsFlags.initialize(motoGpApplication);
                    // Both paths off the calling thread require the background flag in the flag
                    // store. Background init wins when both settings are on, and deferred init is
                    // used only when background init is off.
                    boolean backgroundInit = ((Boolean) AdsInitSettings.backgroundInit.get()).booleanValue();
                    AdsFlag backgroundFlag = AdsFlags.backgroundInitFlag;
                    if (backgroundInit && ((Boolean) AdsConfig.instance.flagStore.read(backgroundFlag)).booleanValue()) {
                        AdsLog.debug("Initializing on bg thread");
                        AdsExecutors.background.execute(new InitRunnable(adsInitializer, 1));
                    } else if (((Boolean) AdsInitSettings.deferredInit.get()).booleanValue() && ((Boolean) AdsConfig.instance.flagStore.read(backgroundFlag)).booleanValue()) {
                        AdsExecutors.deferred.execute(new InitRunnable(adsInitializer, 0));
                    } else {
                        AdsLog.debug("Initializing on calling thread");
                        // This is the fallback when neither setting, or the store flag, allows
                        // another thread, so initialization blocks the caller.
                        adsInitializer.initialize();
                    }
                    // Each preloader is created after initialization has started or been queued,
                    // one each for interstitial, rewarded and app-open ads.
                    adsInitializer.interstitialPreloader = new AdPreloader(motoGpApplication, AdType.INTERSTITIAL);
                    adsInitializer.rewardedPreloader = new AdPreloader(motoGpApplication, AdType.REWARDED);
                    adsInitializer.appOpenPreloader = new AdPreloader(motoGpApplication, AdType.APP_OPEN_AD);
                }
                return Unit.INSTANCE;
            case 3:
                SuspendState suspended4 = SuspendState.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                ((CircuitLocationViewModel) owner).updateState(new ProviderSwitch(26));
                return Unit.INSTANCE;
            case 4:
                SuspendState suspended5 = SuspendState.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                ImageHolder imageHolder = (ImageHolder) owner;
                ImageBinding imageBinding = imageHolder.binding;
                // An already-empty holder skips the teardown, but the binding is still set to null
                // afterwards.
                if (imageBinding != null) {
                    Lifecycle lifecycle = imageBinding.lifecycle;
                    // The load job is cancelled before the observers are removed, so lifecycle
                    // events do not reach a binding that is being dropped.
                    imageBinding.job.cancel(null);
                    AnimatedDrawableTarget animatedDrawableTarget = imageBinding.target;
                    if (animatedDrawableTarget != null) {
                        // The target is removed first when there is one, then the binding itself.
                        lifecycle.removeObserver(animatedDrawableTarget);
                    }
                    lifecycle.removeObserver(imageBinding);
                }
                imageHolder.binding = null;
                return Unit.INSTANCE;
            case 5:
                SuspendState suspended6 = SuspendState.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                ((HomeViewModel) owner).updateState(new ScreenStateReducer((HomeViewModel) owner, 2));
                return Unit.INSTANCE;
            default:
                SuspendState suspended7 = SuspendState.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                ((NewsListViewModel) owner).updateState(new ScreenStateAction((NewsListViewModel) owner, 2));
                return Unit.INSTANCE;
        }
    }
}
