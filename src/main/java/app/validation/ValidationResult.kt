/*
 * Pairs whether one check passed with that check's message, which is kept even on success.
 */
package app.validation

data class ValidationResult(val result: Boolean, val message: String)
