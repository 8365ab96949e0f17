/*
 * Binder interface with no methods of its own, only its descriptor i.
 */
package androidx.room;

import android.os.IInterface;

public interface IMultiInstanceInvalidationService extends IInterface {
    String i = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
