/*
 * Client-side Binder proxy that sends a Bundle to the Play Store install referrer service and
 * reads a Bundle back. requestReferrer writes the interface token, a 1 and the bundle, then runs
 * transaction code 1 synchronously because the flags are 0. It rethrows any exception reported in
 * the reply and then decodes the reply.
 */
package app.install.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class InstallReferrerProxy implements InstallReferrerService, IInterface {
   public final IBinder remote;

   public InstallReferrerProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   public final Bundle requestReferrer(Bundle bundle) throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
      int marker = ix.a_2.a;
      // The 1 comes before the bundle in the request. The bundle must be non-null, since
      // writeToParcel is called on it.
      data.writeInt(1);
      bundle.writeToParcel(data, 0);
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(1, data, reply, 0);
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
      // A leading 0 in the reply means no Bundle, and null is returned. Any other int means a
      // Bundle follows.
      if (reply.readInt() == 0) {
         bundle = null;
      } else {
         bundle = creator.createFromParcel(reply);
      }

      reply.recycle();
      return bundle;
   }
}
