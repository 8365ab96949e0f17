/*
 * Provides one shared ZeroSpan instance with no state of its own.
 */
package app.model;

import app.consent2.FontUtils;

public final class ZeroSpan extends FontUtils {
    public static final ZeroSpan INSTANCE = new ZeroSpan();
}
