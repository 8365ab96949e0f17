/*
 * Abstract Binder base implementing InstallReferrerService that declares only a VERSION constant
 * of 0.
 */
package app.install.referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerStub extends Binder implements InstallReferrerService, IInterface {
   public static final int VERSION = 0;
}
