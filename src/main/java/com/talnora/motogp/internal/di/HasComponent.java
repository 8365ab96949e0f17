package com.talnora.motogp.internal.di;

/**
 * An activity that holds the dependency component of its screen; its fragments take the
 * component from it to inject themselves. Written from its callers (no file had it).
 */
public interface HasComponent<C> {
    C getComponent();
}
