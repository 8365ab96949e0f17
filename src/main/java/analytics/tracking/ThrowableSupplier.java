/*
 * Returns the Throwable it was built with on every call. The index only decides whether
 * LogSyncer.INSTANCE is read first; it never changes the result.
 */
package analytics.tracking;

import kotlin.jvm.functions.Function0;

import logs.sync.LogSyncer;

public final class ThrowableSupplier implements Function0 {
    public final int index;
    public final Throwable throwable;

    public ThrowableSupplier(Throwable th, int i) {
        this.index = i;
        this.throwable = th;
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
        return this.throwable;
    }
}
