package com.fennovex.officialmotogp.sso_domain.usecase

import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_domain.entity.User
import kotlinx.coroutines.flow.Flow

/** The app's user: a session that the sign-in server has ended signs the user out first. */
class UserUseCase(
    private val refreshTokenUseCase: RefreshTokenUseCase,
    val repository: UserDataStoreRepository,
    private val logoutUseCase: LogoutUseCase,
) {
    suspend fun getUser(): User {
        if (refreshTokenUseCase.isSessionInvalid()) logoutUseCase.logout()
        return repository.getUser()
    }

    fun observeUser(): Flow<User> = repository.observeUser()

    suspend fun saveUser(user: User) = repository.saveUser(user)
}
