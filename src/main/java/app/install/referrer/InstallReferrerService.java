/*
 * Marker interface over IInterface with no methods; both the proxy and the stub implement it.
 */
package app.install.referrer;

import android.os.IInterface;

public interface InstallReferrerService extends IInterface {
}
