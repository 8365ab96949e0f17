/*
 * Returns, on every call, the error object it was built with. The index only decides whether
 * LogSyncer.INSTANCE is read first; it never changes the result.
 */
package analytics.tracking;

import app.error.UnprocessableEntityHttpErrorRemote;

import kotlin.jvm.functions.Function0;

import logs.sync.LogSyncer;

public final class ConfigSupplier implements Function0 {
    public final int index;
    public final UnprocessableEntityHttpErrorRemote holder;

    public ConfigSupplier(UnprocessableEntityHttpErrorRemote unprocessableEntityHttpErrorRemote, int i) {
        this.index = i;
        this.holder = unprocessableEntityHttpErrorRemote;
    }

    @Override
    public final Object invoke() {
        // Only index 0 skips the read; every other value, negative ones included, takes the
        // default branch.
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
