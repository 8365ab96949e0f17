/*
 * Checks a password against a fixed policy: at least eight characters, with at least one digit,
 * one lowercase letter and one uppercase letter, using only letters, digits and !@#$%^.
 */
package app.account

import android.text.TextUtils

object PasswordValidator {
    private val validCharsPattern = Regex("^[0-9A-Za-z!@#$%^]+$")
    private val digitPattern = Regex("[0-9]+")
    private val lowercasePattern = Regex("[a-z]+")
    private val uppercasePattern = Regex("[A-Z]+")

    fun isValid(password: String): Boolean {
        // For example, "Abcdef12" passes, while "abcdef12" fails because it has no uppercase
        // letter.
        return TextUtils.getTrimmedLength(password) >= 8 &&
                digitPattern.containsMatchIn(password) &&
                lowercasePattern.containsMatchIn(password) &&
                uppercasePattern.containsMatchIn(password) &&
                validCharsPattern.matches(password)
    }
}
