package com.fennovex.officialmotogp.sso.screen

/** The screen that tells a new user to verify the address that the sign-in server wrote to. */
data class ScreenState(val email: String = "") {
    fun withEmail(email: String): ScreenState = copy(email = email)
}

/** The screen's two buttons, in their order. */
enum class VerificationEmailAction { First, Second }

/** Where each button leads; the screen's navigation answers them. */
enum class VerificationEmailEffect { First, Second }
