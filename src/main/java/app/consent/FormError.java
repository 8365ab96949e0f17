/*
 * Immutable error value carrying one message string, handed to the consent failure callbacks.
 */
package app.consent;

public final class FormError {

  public final String message;

  public FormError(String message) {
    this.message = message;
  }
}
