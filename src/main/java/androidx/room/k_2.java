/*
 * Sends q's string array to the binder in remote as a one-way transaction with code 1, with the
 * callback descriptor as the interface token.
 */
package androidx.room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class k_2 implements IMultiInstanceInvalidationCallback {
    /**
     * Must be set before asBinder or q is used.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void q(String[] strings) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(IMultiInstanceInvalidationCallback.h);
            parcel.writeStringArray(strings);
            remote.transact(1, parcel, null, 1);
        } finally {
            // Runs even if transact throws.
            parcel.recycle();
        }
    }
}
