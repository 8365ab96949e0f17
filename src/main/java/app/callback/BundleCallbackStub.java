/*
 * Receives a Bundle sent in a Binder transaction and passes it to the subclass's onResult,
 * handling only transaction code 2.
 */
package app.callback;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

// Base stub for Bundle callback
public abstract class BundleCallbackStub extends BinderStubBase implements BundleCallback {

    public BundleCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false, which marks the transaction as not handled here.
        if (code != 2) {
            return false;
        }

        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) BundleParcelHelper.read(data);
        // The parcel is checked after the Bundle is read and before onResult runs.
        BundleParcelHelper.checkNoDataAvail(data);

        onResult(bundle);
        return true;
    }
}
