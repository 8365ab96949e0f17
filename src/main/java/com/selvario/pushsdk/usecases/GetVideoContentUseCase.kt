/*
 * Wraps the repository's video lookup for one notification id in a cold flow emitting one
 * DataState. Success may carry a null item, as the type allows, and any exception becomes Error.
 */
package com.selvario.pushsdk.usecases

import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.data.VideoItem
import com.selvario.pushsdk.common.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetVideoContentUseCase(private val pushRepository: PushRepository) {
    suspend operator fun invoke(notificationId: String): Flow<DataState<VideoItem?>> = flow {
        try {
            // Executes only when the flow is collected.
            val contents = pushRepository.getVideoContents(notificationId)
            emit(
                DataState.Success(
                    data = contents
                )
            )
        } catch (e: Exception) {
            emit(
                DataState.Error(
                    e
                )
            )
        }
    }


}
