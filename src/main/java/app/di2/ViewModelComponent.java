package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ViewModelComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    public final ViewModelComponent self = this;
    public final AppComponent appComponent;
    public final Provider<Object> providerFactory;

    public ViewModelComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // The provider is created once per component and wraps a fresh ComponentProviderImpl.
        this.providerFactory = DoubleCheck.provider(new ComponentProviderImpl());
    }

    @Override
    public ActivityCBuilder activityComponentBuilder() {
        return new ActivityCBuilder(this.appComponent, this);
    }
}
