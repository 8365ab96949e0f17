/*
 * Passes a token to RenriTraLoader for a logged-in user and, when the loader succeeds for a token
 * the user did not yet hold, saves the profile with that token added through ResourceHolder. The
 * loader is told to register only when the token is missing from the user's list.
 */
package app.renritra

import account.TokenSessionManager
import app.auth3.RenriTraLoader
import app.holder.ResourceHolder
import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.util2.AppUtils
import collections.CollectionUtils
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import timing.remote.RenriTraRepository

class RenriTraInteractor(
    private val renriTraRepository: RenriTraRepository,
    private val userManager: ResourceHolder,
    private val renriTraConfig: TokenSessionManager
) {

    suspend fun registerPass(status: UserStatus, token: String): Result<Any?> {
        // Any status other than User.Logged ends here with a Failure, before the repository is
        // touched.
        val userStatus = status as? User.Logged ?: return Failure(ModeHolder.fifthMode)
        // This one check drives both the loader's shouldRegister flag and the later profile
        // update, so a token already listed is sent with shouldRegister false and never saved
        // twice.
        val contains = userStatus.renriTraTokens.contains(token)
        val renewResult = AppUtils.resultOf(
            RenriTraLoader(
                shouldRegister = !contains,
                renriTraRepository = renriTraRepository,
                email = userStatus.email,
                updatedToken = token
            )
        )
        // A newly registered token is stored on the user's profile.
        if (renewResult is Success && !contains) {
            userStatus.let {
                // copy keeps every other profile field and replaces only the token list with the
                // one CollectionUtils.plus builds.
                val profile = it.copy(renriTraTokens = CollectionUtils.plus(it.renriTraTokens, token))
                userManager.saveUserProfile(profile)
            }
        }
        // The loader's result is returned as is, failures included, whether or not the profile was
        // saved.
        return renewResult
    }
}
