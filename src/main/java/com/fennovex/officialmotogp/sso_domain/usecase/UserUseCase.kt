package com.fennovex.officialmotogp.sso_domain.usecase

import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_domain.entity.User
import kotlinx.coroutines.flow.Flow

/** The app's user: a session that the sign-in server has ended signs the user out first. */
class UserUseCase(
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val userDataStoreRepository: UserDataStoreRepository,
    private val logoutUseCase: LogoutUseCase,
) {
    suspend fun getUser(): User {
        if (refreshTokenUseCase.isSessionInvalid()) logoutUseCase.logout()
        return userDataStoreRepository.getUser()
    }

    fun observeUser(): Flow<User> = userDataStoreRepository.observeUser()

    suspend fun saveUser(user: User) = userDataStoreRepository.saveUser(user)
}
