/*
 * An abstract class with no members, so it can only serve as a base type.
 */
package app.auth4;

public abstract class Loading {
}
