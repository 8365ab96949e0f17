package app.di2;

import app.di.ComponentProvider;
import app.di.ProviderUtils;

import app.hilt.generated.ComponentBinding;
import app.hilt.lifecycle.ViewModelLifecycle;
import app.hilt.lifecycle.ViewModelScope;

public final class ViewModelComponent implements ViewModelLifecycle, ViewModelScope, ComponentBinding {
    public final ViewModelComponent self = this;
    public final AppComponent appComponent;
    public final ComponentProvider providerFactory;

    public ViewModelComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // The provider is created once per component and wraps a fresh ComponentProviderImpl.
        this.providerFactory = ProviderUtils.provider(new ComponentProviderImpl());
    }
}
