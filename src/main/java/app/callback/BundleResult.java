package app.callback;

import android.os.Bundle;
import android.os.IInterface;

// Callback interface for bundle operations
public interface BundleResult extends IInterface {
    /**
     * BundleResultStub calls this with the Bundle read from code 2.
     */
    void onResult(Bundle bundle);
}
