/*
 * Checks a password only for being non-empty and reports emptyPasswordErrorMessage when it is
 * empty.
 */
package app.validation

data class PasswordValidator(
    val emptyPasswordErrorMessage: String
) : Validator {
    override fun validators(): List<(String) -> ValidationResult> = listOf(::isNotEmpty)

    private fun isNotEmpty(value: String): ValidationResult =
        ValidationResult(value.isNotEmpty(), emptyPasswordErrorMessage)

    companion object {
        // A validator whose error message is blank.
        val EMPTY = PasswordValidator(
            emptyPasswordErrorMessage = "")
    }
}
