/*
 * Registers an account by running an ExtendedLoginLambda through AppUtils.runScoped with the given
 * e-mail, password and the two flags. If that run wraps an auth failure with
 * REGISTER_USER_ID_ALREADY_EXIST, an identical lambda is run once more and its outcome is returned
 * instead. Otherwise the first result is returned unchanged.
 */
package account

import app.auth3.ExtendedLoginLambda
import app.auth3.SettingsDependencies
import app.auth4.AuthError
import app.auth4.Failure as AuthFailure
import app.auth4.Result as AuthResult
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.util2.AppUtils

internal class RegisterUseCase(private val registerRepository: SettingsDependencies) {

    suspend fun register(
        email: String,
        password: String,
        subscribed: Boolean,
        shouldTrack: Boolean
    ): app.orientation.mode.Result {
        val result = AppUtils.runScoped(ExtendedLoginLambda(registerRepository, email, password, subscribed, shouldTrack, null)) as Result
        // Any outer result other than Success gives null here, so only a Success carrying an
        // AuthFailure can lead to the second attempt.
        val internalResult = (result as? Success)?.value as AuthResult?
        // Registration is attempted once more when the user id already exists
        if (internalResult is AuthFailure && internalResult.error == AuthError.REGISTER_USER_ID_ALREADY_EXIST) {
            // The second outcome is returned without inspection, so there are at most two runs.
            return AppUtils.runScoped(ExtendedLoginLambda(registerRepository, email, password, subscribed, shouldTrack, null)) as Result
        }
        return result
    }
}
