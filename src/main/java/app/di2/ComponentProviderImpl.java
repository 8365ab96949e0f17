package app.di2;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ComponentProviderImpl implements Provider<Object> {
    public ComponentProviderImpl() {
    }

    /**
     * Returns a new RetainedLifecycleImpl on every call. Nothing is cached here.
     */
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
