package app.sso

/**
 * The screen that an SSO flow opens on. [SSOModal] sends its ordinal as `sso_para_init`.
 */
enum class SsoType {
    LOGIN,
    REGISTER,
}
