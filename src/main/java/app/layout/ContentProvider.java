/*
 * ModifierPart that yields an arbitrary value computed from a DensityScope.
 */
package app.layout;

import app.modifier.ModifierPart;
import app.unit.DensityScope;

public interface ContentProvider extends ModifierPart {
    Object provide(DensityScope densityScope);
}
