package app.callback;

import android.os.Bundle;
import android.os.IInterface;

/**
 * BundleCallbackStub calls onResult with the Bundle from transaction code 2.
 */
public interface BundleCallback extends IInterface {
    // Callback method for Bundle operations
    void onResult(Bundle result);
}
