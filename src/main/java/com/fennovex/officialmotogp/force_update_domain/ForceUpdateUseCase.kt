package com.fennovex.officialmotogp.force_update_domain

import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import com.fennovex.officialmotogp.force_update_data.ForceUpdateMapper
import com.fennovex.officialmotogp.force_update_data.ForceUpdateRemoteSource
import kotlinx.coroutines.CancellationException
import update.status.UpdateStatusEntity

/**
 * The app's update check at [url]: whether an update is recommended or required. A check that gets
 * no answer is a [Failure], and the app goes on.
 */
class ForceUpdateUseCase(
    val remoteSource: ForceUpdateRemoteSource,
    val mapper: ForceUpdateMapper,
) {
    suspend fun execute(url: String): Result<UpdateStatusEntity> = try {
        Success(mapper.mapForceUpdate(remoteSource.getForceUpdate(url)))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(ModeHolder.fifthMode)
    }
}
