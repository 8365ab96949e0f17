/*
 * Function1 predicate over a fixed collection: kind 0 trims a List argument with retainAll and
 * returns whether that list changed, and any other kind returns whether the collection contains
 * the argument.
 */
package app.pipeline;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionFilter implements Function1 {
    public final int kind;
    public final Collection collection;

    public CollectionFilter(int i, Collection collection) {
        this.kind = i;
        this.collection = collection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // This changes the argument list, not the stored collection.
                return Boolean.valueOf(((List) obj).retainAll(this.collection));
            case 1:
                return Boolean.valueOf(this.collection.contains(obj));
            default:
                return Boolean.valueOf(this.collection.contains(obj));
        }
    }
}
