package app.auth4

/** Why signing in, registering or refreshing the session failed (ResponseMapper.toLoginError). */
enum class AuthError {
    REFRESH_TOKEN_INVALID,
    LOGIN_USER_NOT_VALID,
    LOGIN_UNVERIFIED_EMAIL,
    LOGIN_REGISTER_INVALID_EMAIL,
    REGISTER_USER_ALREADY_REGISTERED,
    REGISTER_USER_ID_ALREADY_EXIST,
    REGISTER_INVALID_PASSWORD,
    REGISTER_REQUIRED_TERMS_AND_POLICY,
    REGISTER_DISPOSABLE_EMAIL,
    GOOGLE_CREDENTIAL_IMPLEMENTATION_ERROR,
}

/** What a social sign-in turned out to be for the sign-in server: a login or a new registration. */
enum class SocialInteractionType {
    LOGIN,
    REGISTER,
}
