/*
 * An implementer overrides only the methods it needs. Any method left as is ignores its arguments,
 * including the continuation, and gives a new q_2(0) or 0.
 */
package app.stream;

import f4.q_2;

// Default implementations all return zero
public interface StreamSource {

    default Object fetchAsync(long offset, cf0.d_2 continuation2) {
        return new q_2(0);
    }

    default Object mergeAsync(long offset, long value, cf0.d_2 continuation2) {
        return new q_2(0);
    }

    default long calculateOffset(int depth, long value) {
        return 0;
    }

    default long computeStep(int range, long startOffset, long endOffset) {
        return 0;
    }
}
