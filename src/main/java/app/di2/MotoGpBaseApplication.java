/*
 * Application base that, on the first onCreate, pulls startup objects out of the app-wide
 * dependency component and stores them on the concrete application object before the platform's
 * onCreate runs. The component comes from an ApplicationComponentManager created together with the
 * instance, and generatedComponent exposes that same component.
 */
package app.di2;

import android.app.Application;

import androidx.lifecycle.AppStateObserver;

import com.fennovex.officialmotogp.MotoGpApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.thumbnails.ThumbnailMapper;
import app.alarm.EventAlarmHandler;
import app.placeholder.ActivityNameTracker;
import app.channel.LanguageSettings;
import app.notifications.PushNotificationConfig;
import app.notifications.domain.PushNotificationConfigUseCase;

public abstract class MotoGpBaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Guard so the field setup in onCreate runs at most once per instance.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ThumbnailMapper(this, 11));

    @Override
    public void onCreate() {
        // The flag is set before injection starts, so a second onCreate call skips straight to
        // super.onCreate().
        if (!this.injected) {
            this.injected = true;
            AppEntryPoint entryPoint = (AppEntryPoint) this.componentHolder.generatedComponent();
            // The running application must be MotoGpApplication or a subclass of it; otherwise
            // this cast throws ClassCastException.
            MotoGpApplication motoGpApplication = (MotoGpApplication) this;
            // The same component object is used as both AppEntryPoint and AppComponent, so it has
            // to implement both.
            AppComponent appComponent = (AppComponent) entryPoint;
            motoGpApplication.eventAlarmHandler = (EventAlarmHandler) appComponent.eventAlarmHandlerProvider.get();
            motoGpApplication.appConfig = appComponent.appConfig();
            motoGpApplication.activityNameTracker = (ActivityNameTracker) appComponent.activityNameTrackerProvider.get();
            // AppStateObserver is built here rather than taken from a provider, from a use case
            // wrapping the language settings plus three values read from the component.
            motoGpApplication.appStateObserver = new AppStateObserver(
                    new PushNotificationConfigUseCase((LanguageSettings) appComponent.objectWrapperProvider.get()),
                    appComponent.appConfig(), appComponent.stateStore(), appComponent.stateMapper());
            motoGpApplication.pushNotificationConfig = new PushNotificationConfig();
        }
        // Runs after the fields are set, so Application.onCreate and any code after it already see
        // them.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // ApplicationComponentManager builds the component on the first request and returns that
        // same instance afterwards, so onCreate and this method share it.
        return this.componentHolder.generatedComponent();
    }
}
