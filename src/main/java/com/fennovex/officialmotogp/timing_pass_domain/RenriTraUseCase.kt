package com.fennovex.officialmotogp.timing_pass_domain

import app.renritra.RenriTraEntity
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import timing.remote.RenriTraRepository

/**
 * The live timing's access for the signed-in user: the timing server answers the user's token
 * (the server decides whether the user's timing pass lets them in).
 */
class RenriTraUseCase(
    private val renriTraRepository: RenriTraRepository,
    private val userUseCase: UserUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
) {
    /**
     * [atCircuit]: the user is at the circuit (the request says so to the server). A session that
     * the sign-in server has ended fails with [ErrorType.RefreshTokenInvalid]; a user who is not
     * signed in, or a request without a usable answer, with [ErrorType.Unknown].
     */
    suspend fun getRenriTra(year: String, atCircuit: Boolean): Result<RenriTraEntity> {
        if (refreshTokenUseCase.isSessionInvalid()) return Result.Failure(ErrorType.RefreshTokenInvalid)
        val user = userUseCase.getUser() as? User.Logged ?: return Result.Failure(ErrorType.Unknown)
        return try {
            val dto = renriTraRepository.fetchRenriTraData(user.accessToken, atCircuit)
            Result.Success(RenriTraEntity(dto.token.orEmpty(), dto.path.orEmpty(), dto.url.orEmpty()))
        } catch (e: Exception) {
            Result.Failure(ErrorType.Unknown)
        }
    }
}
