package app.result

/**
 * The error types that the sign-in server names in an error answer ([code], its "error_type").
 * ResponseMapper.toLoginError turns each into an AuthError by its position.
 */
enum class ErrorCode(val code: String) {
    INVALID_REFRESH_TOKEN("invalid_refresh_token"),
    INVALID_GRANT("invalid_grant"),
    UNVERIFIED_EMAIL("unverified_email"),
    INVALID_EMAIL("invalid_email"),
    USER_EMAIL_ALREADY_EXIST("user_email_already_exist"),
    INVALID_PASSWORD("invalid_password"),
    USER_ID_ALREADY_EXIST("user_id_already_exist"),
    MISSING_TERMS_AND_POLICY("missing_terms_and_policy"),
    DISPOSABLE_EMAIL("disposable_email"),
    FORBIDDEN_EMAIL("forbidden_email"),
}
