/*
 * Declares no members, so implementing it adds nothing beyond the type itself.
 */
package app.util5;

public interface e_2 {}
