/*
 * Sends a provider registration, with an empty final argument, to the client's announce call.
 */
package app.auth3

internal suspend fun ExtendedLoginLambda(
    userId: SettingsDependencies,
    password: String,
    language: String,
    firstFlag: Boolean,
    secondFlag: Boolean
) = userId.client.announce(userId.provider.register(password, language, firstFlag, secondFlag, ""))
