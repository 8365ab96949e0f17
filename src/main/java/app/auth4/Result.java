/*
 * An abstract base with no members; Failure in this package extends it.
 */
package app.auth4;

public abstract class Result {
}
