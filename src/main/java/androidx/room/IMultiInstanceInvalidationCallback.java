/*
 * Binder interface whose one method q takes a string array, and h holds its descriptor.
 */
package androidx.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    void q(String[] strings) throws RemoteException;

    String h = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');
}
