package com.fennovex.officialmotogp.video_common_domain.usecase

import com.fennovex.officialmotogp.video_common_data.datastore.VideoDataStoreRepository

/** Whether the user picked the video pass in the onboarding. */
class VideoPassSelectedUseCase(private val repository: VideoDataStoreRepository) {
    suspend fun execute(): Boolean = repository.hasVideoFlag()
}
