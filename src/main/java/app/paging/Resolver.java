/*
 * Produces a Releasable handle that callers can later check with checkNotReleased.
 */
package app.paging;

public interface Resolver {
   Releasable resolve();
}
