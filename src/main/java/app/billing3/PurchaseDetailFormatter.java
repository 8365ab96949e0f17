/*
 * Shared, stateless Function1 that renders a ConstructorEntity as text; for example, id "abc" with
 * status 2 gives "[ID='abc', status=2]".
 */
package app.billing3;

import kotlin.jvm.functions.Function1;
import purchase.ConstructorEntity;

public final class PurchaseDetailFormatter implements Function1 {
    public static final PurchaseDetailFormatter INSTANCE = new PurchaseDetailFormatter();

    @Override
    public final Object invoke(Object obj) {
        // Any other argument type throws ClassCastException here.
        ConstructorEntity constructorEntity = (ConstructorEntity) obj;
        return "[ID='" + constructorEntity.id + "', status=" + constructorEntity.status + "]";
    }
}
