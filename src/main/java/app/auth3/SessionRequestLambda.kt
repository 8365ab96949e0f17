/*
 * Changes the password through the profile provider and, only on Success, reloads the delegate
 * repository with false before returning the wrapped response unchanged.
 */
package app.auth3

import app.auth4.SocialLoginInteraction
import app.consent2.EmojiMetadataRepo
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.util2.runSafely

internal suspend fun SessionRequestLambda(
    result: EmojiMetadataRepo,
    oldPassword: String,
    newPassword: String,
    confirmPassword: String
): Result<SocialLoginInteraction> {
    // This cast sits outside runSafely, so a mismatched dependencies type throws instead of
    // producing a failed Result.
    val collector = result.dependencies as ProfileDependencies
    val response = runSafely {
        collector.client.announce(collector.provider.changePassword(oldPassword, newPassword, confirmPassword))
    }
    if (response is Success) {
        (result.delegate as EmojiMetadataRepo).reload(false)
    }
    return response
}
