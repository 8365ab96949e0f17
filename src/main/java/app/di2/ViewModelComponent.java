/*
 * Activity-retained component: it holds the app component, lazily makes and caches one retained
 * lifecycle, and creates activity component builders that point back to itself.
 */
package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ViewModelComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ViewModelComponent self = this;
    public final AppComponent appComponent;
    public final Provider<Object> providerFactory;

    public ViewModelComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck memoizes the provider, so the RetainedLifecycleImpl that
        // ComponentProviderImpl would make on every call is created once, on the first get, and
        // then reused.
        this.providerFactory = DoubleCheck.provider(new ComponentProviderImpl());
    }

    /** The retained lifecycle that ComponentProviderImpl makes, once per component; the activity's manager clears it. */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.providerFactory.get();
    }

    @Override
    public ActivityCBuilder activityComponentBuilder() {
        // A new builder on each call, linking every activity component to this retained component
        // and to the app component.
        return new ActivityCBuilder(this.appComponent, this);
    }
}
