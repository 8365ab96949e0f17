/*
 * Single-method interface whose execute returns an untyped Object result.
 */
package app.exception;

public interface Executable {
    Object execute();
}
