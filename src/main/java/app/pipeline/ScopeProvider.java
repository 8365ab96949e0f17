/*
 * StateHolder that also exposes a StateScope through getScope.
 */
package app.pipeline;

import app.runtime.StateHolder;
import app.runtime.StateScope;

public interface ScopeProvider extends StateHolder {
    StateScope getScope();
}
