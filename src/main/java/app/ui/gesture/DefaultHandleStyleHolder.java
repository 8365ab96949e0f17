/*
 * Exposes one composition-local holder whose default comes from a LazyDependencyProvider built
 * with tag 13.
 */
package app.ui.gesture;

import app.effects.LazyDependencyProvider;
import app.runtime.CompositionLocalHolder;

public abstract class DefaultHandleStyleHolder {
    public static final CompositionLocalHolder defaultHandleStyle = new CompositionLocalHolder(new LazyDependencyProvider(13));
}
