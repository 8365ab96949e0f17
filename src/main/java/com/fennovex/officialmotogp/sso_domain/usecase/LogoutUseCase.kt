package com.fennovex.officialmotogp.sso_domain.usecase

import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.User

/** Signs the user out: the sign-in server ends the session and the device forgets the user. */
class LogoutUseCase(
    private val loginRepository: LoginRepository,
    private val userDataStoreRepository: UserDataStoreRepository,
) {
    suspend fun logout() {
        val user = userDataStoreRepository.getUser() as? User.Logged ?: return
        // The user is signed out on the device whatever the server answers.
        loginRepository.logout(user.accessToken)
        userDataStoreRepository.saveUser(User.Unknown)
    }
}
