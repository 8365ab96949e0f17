package com.fennovex.officialmotogp.sso_domain.usecase

import app.orientation.mode.Result
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.entity.User

/** Signs in with an email and a password; the signed-in user is kept on the device. */
class LoginUseCase(
    private val loginRepository: LoginRepository,
    private val userDataStoreRepository: UserDataStoreRepository,
) {
    suspend fun login(email: String, password: String): Result<LoginResult<User>> =
        loginRepository.login(email, password).signIn(loginRepository, userDataStoreRepository)
}
