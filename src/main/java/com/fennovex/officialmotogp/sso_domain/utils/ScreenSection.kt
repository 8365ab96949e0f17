package com.fennovex.officialmotogp.sso_domain.utils

/** The parts of the sign-in screens' forms: their texts and the checks of what the user types. */
sealed class ScreenSection {
    /** Checks an email address: an empty one gives [emptyError], a malformed one [invalidError]. */
    data class EmailValidator(val emptyError: String, val invalidError: String) : ScreenSection() {
        fun validate(email: String): List<String> = when {
            email.isBlank() -> listOf(emptyError)
            !EMAIL.matches(email.trim()) -> listOf(invalidError)
            else -> emptyList()
        }
    }

    /** The block that tells the user whom to contact about their account. */
    data class ContactInfo(val title: String, val description: String) : ScreenSection()

    private companion object {
        val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    }
}
