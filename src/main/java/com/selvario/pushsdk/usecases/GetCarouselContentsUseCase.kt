/*
 * Wraps the repository's carousel lookup for one notification id in a cold flow that emits exactly
 * one DataState: Success with the item list, or Error carrying the thrown exception.
 */
package com.selvario.pushsdk.usecases

import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.data.CarouselItem
import com.selvario.pushsdk.common.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetCarouselContentsUseCase(private val pushRepository: PushRepository) {
    suspend operator fun invoke(notificationId: String): Flow<DataState<List<CarouselItem>>> = flow {
        try {
            // Runs only when the returned flow is collected, not when invoke is called, and again
            // on each new collection.
            val contents = pushRepository.getCarouselContents(notificationId)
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
