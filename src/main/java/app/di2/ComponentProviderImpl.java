package app.di2;

import app.di.ComponentProvider;

import app.hilt.ComponentHelper;

public final class ComponentProviderImpl implements ComponentProvider {
    public ComponentProviderImpl() {
    }

    /**
     * Returns a new ComponentHelper on every call. Nothing is cached here.
     */
    @Override
    public final Object get() {
        return new ComponentHelper();
    }
}
