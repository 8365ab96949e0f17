/*
 * Checks an email string with two validators, run in order by Validator.validate: it must be
 * non-empty, and it must match Android's Patterns.EMAIL_ADDRESS. Each check carries its own error
 * message.
 */
package app.validation

import android.util.Patterns

data class EmailValidator(
    val emptyEmailErrorMessage: String,
    val emailContainsInfoErrorMessage: String,

    ) : Validator {
    /**
     * Both checks always run, so an empty string fails twice and yields two failed results.
     */
    override fun validators(): List<(String) -> ValidationResult> = listOf(::isNotEmpty,::isUserEmail)

    private fun isNotEmpty(value: String): ValidationResult =
        ValidationResult(value.isNotEmpty(), emptyEmailErrorMessage)

    private fun isUserEmail(value: String): ValidationResult =
        ValidationResult(Patterns.EMAIL_ADDRESS.matcher(value).matches(), emailContainsInfoErrorMessage)



    companion object {
        val EMPTY = EmailValidator(
            emptyEmailErrorMessage = "",
            emailContainsInfoErrorMessage="")
    }
}
