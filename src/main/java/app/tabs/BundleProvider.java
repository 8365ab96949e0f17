/*
 * Exposes one getter through which the implementor supplies an Android Bundle.
 */
package app.tabs;

import android.os.Bundle;

public interface BundleProvider {
    public abstract Bundle getBundle();
}
