/*
 * Immutable record of a key, a label and a list of entries, plus one static CopyOnWriteArraySet
 * registry shared by all instances. Both accessors return null when CrashReporter.isShielded holds
 * for the class or the instance, and they report any throwable to CrashReporter instead of
 * throwing.
 */
package app.tracking;

import app.crash.CrashReporter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SubscriptionInfo {
    public final String key;
    public final String label;

    public final List entries;

    /**
     * The parameters come in the order key, entries, label, which differs from the field order.
     */
    public SubscriptionInfo(String str, List list, String str2) {
        this.key = str;
        this.label = str2;
        this.entries = list;
    }

    public static final CopyOnWriteArraySet getRegistry() {
        if (CrashReporter.isShielded(SubscriptionInfo.class)) {
            return null;
        }
        try {
            return registry;
        } catch (Throwable th) {
            CrashReporter.reportCrash(SubscriptionInfo.class, th);
            return null;
        }
    }

    public final String getKey() {
        if (CrashReporter.isShielded(this)) {
            return null;
        }
        try {
            return this.key;
        } catch (Throwable th) {
            CrashReporter.reportCrash(this, th);
            return null;
        }
    }

    /**
     * CopyOnWriteArraySet lets readers iterate a snapshot without locking, while each write copies
     * the whole backing array.
     */
    public static final CopyOnWriteArraySet registry = new CopyOnWriteArraySet();
}
