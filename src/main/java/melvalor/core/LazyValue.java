package melvalor.core;

/**
 * Lazy value with double-checked locking. ServiceLocator.lock means "not yet computed", and value
 * is volatile so other threads see the stored result. kind 0 yields the campaign cache, and any
 * other kind yields the SDK core.
 */
public final class LazyValue {
    public final int kind;
    public volatile Object value;

    public final Object get() {
        Object obj = this.value;
        Object obj2 = ServiceLocator.lock;
        if (obj == obj2) {
            synchronized (this) {
                // The check is repeated inside the lock so that only one thread runs the lookup.
                if (this.value == obj2) {
                    Object obj3;
                    switch (this.kind) {
                        case 0:
                            obj3 = ServiceLocator.getCampaignCache();
                            break;
                        default:
                            obj3 = ServiceLocator.getSdkCore();
                            break;
                    }
                    this.value = obj3;
                }
            }
        }
        return this.value;
    }

    public LazyValue(int i) {
        this.kind = i;
        this.value = ServiceLocator.lock;
    }
}
