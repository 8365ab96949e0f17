/*
 * Reports a failed request on the main thread by looking up the request's ErrorHandler through a
 * weak reference. If a handler is found, it receives the store, the request id, the partial
 * response and the exception.
 */
package melvalor.core;

import java.lang.ref.WeakReference;
import java.util.UUID;

import com.lansano.otpublishers.headless.UI.TVUI.datautils.ServerRequest;
import model.PropertyValue;
import store.ProfileStore;
import app.util7.SafeRunnable;
import app.util7.SafetyUtil;

public final class FailureNotifyTask extends SafeRunnable {
    public final ProfileStore callback;
    public final Exception error;
    public final ServerRequest request;
    public final PropertyValue response;

    public FailureNotifyTask(ProfileStore tracker, ServerRequest requestData, PropertyValue propertyValue, Exception exc) {
        this.callback = tracker;
        this.request = requestData;
        this.response = propertyValue;
        this.error = exc;
    }

    @Override
    public final void doWork() {
        ErrorHandler errorHandler;
        // Error handlers touch main-thread state, so this task checks that it runs there.
        SafetyUtil.assertMainThread();
        ServerRequest requestData = this.request;
        // The weak reference may be absent or already cleared; in either case no handler is called
        // and the failure is silently absorbed here.
        WeakReference weakReference = requestData.d;
        if (weakReference != null) {
            errorHandler = (ErrorHandler) weakReference.get();
        } else {
            errorHandler = null;
        }
        ProfileStore profileStore = this.callback;
        if (errorHandler != null) {
            errorHandler.onError(profileStore, requestData.a_5, this.response, this.error);
        }
        if ("events".equals(requestData.b)) {
            profileStore.getClass();
        } else {
            profileStore.getClass();
        }
    }
}
