/*
 * Modifier node that stores one value and returns it from getValue; modifyParentData ignores the
 * density and incoming data and returns the node itself.
 */
package app.layout;

import app.modifier.ModifierNodeBase;
import app.node.ParentDataProvider;
import app.unit.DensityScope;

public final class ValueHolderNode extends ModifierNodeBase implements ParentDataProvider, ValueSupplier {
    public Object value;

    @Override
    public final Object modifyParentData(DensityScope densityScope, Object obj) {
        return this;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
