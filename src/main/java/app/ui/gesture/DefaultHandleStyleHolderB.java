/*
 * Exposes one composition-local holder whose default comes from a LazyDependencyProvider built
 * with tag 12.
 */
package app.ui.gesture;

import app.effects.LazyDependencyProvider;
import app.runtime.CompositionLocalHolder;

public abstract class DefaultHandleStyleHolderB {
    public static final CompositionLocalHolder defaultStyle = new CompositionLocalHolder(new LazyDependencyProvider(12));
}
