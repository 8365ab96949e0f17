package app.result

/**
 * The errors that the sign-in server answers with: the HTTP status ([statusCode]) and the answer's
 * "error_type" ([errorType]). SsoApiClient treats a status as a failure only when an entry has it;
 * ResponseMapper.toLoginError turns each entry into an AuthError by its position.
 */
enum class ErrorCode(val statusCode: Int, val errorType: String) {
    INVALID_REFRESH_TOKEN(401, "invalid_refresh_token"),
    INVALID_GRANT(401, "invalid_grant"),
    UNVERIFIED_EMAIL(403, "unverified_email"),
    INVALID_EMAIL(400, "invalid_email"),
    USER_EMAIL_ALREADY_EXIST(409, "user_email_already_exist"),
    INVALID_PASSWORD(400, "invalid_password"),
    USER_ID_ALREADY_EXIST(409, "user_id_already_exist"),
    MISSING_TERMS_AND_POLICY(400, "missing_terms_and_policy"),
    DISPOSABLE_EMAIL(400, "disposable_email"),
    FORBIDDEN_EMAIL(403, "forbidden_email"),
}
