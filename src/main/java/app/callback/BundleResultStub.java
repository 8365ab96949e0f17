/*
 * Receives a Bundle sent in a Binder transaction and passes it to the subclass's onResult,
 * handling only transaction code 2.
 */
package app.callback;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleResultStub extends BinderStubBase implements BundleResult {

    public BundleResultStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false, so the transaction counts as not handled by this stub.
        if (code != 2) {
            return false;
        }

        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) BundleParcelHelper.read(data);
        BundleParcelHelper.checkNoDataAvail(data);

        onResult(bundle);
        return true;
    }
}
