/*
 * Exposes an error's default message and an associated string value.
 */
package app.logging;

public interface ErrorDetails {
    String getDefaultMessage();

    String getValue();
}
