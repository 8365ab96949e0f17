/*
 * Returns the RemoteError it was built with on every call. The index only decides whether
 * LogSyncer.INSTANCE is read first; it never changes the result.
 */
package analytics.tracking;

import app.error.RemoteError;

import kotlin.jvm.functions.Function0;

import logs.sync.LogSyncer;

public final class ServiceSupplier implements Function0 {
    public final int index;
    public final RemoteError holder;

    public ServiceSupplier(RemoteError remoteError, int i) {
        this.index = i;
        this.holder = remoteError;
    }

    @Override
    public final Object invoke() {
        // Only index 0 skips the read; every other value takes the default branch.
        switch (this.index) {
            case 0:
                break;
            default: {
                // Reading the field makes sure LogSyncer is initialized.
                LogSyncer logSyncer = LogSyncer.INSTANCE;
                break;
            }
        }
        return this.holder;
    }
}
