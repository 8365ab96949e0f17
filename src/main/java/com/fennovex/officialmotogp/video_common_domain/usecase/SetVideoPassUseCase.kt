package com.fennovex.officialmotogp.video_common_domain.usecase

import com.fennovex.officialmotogp.video_common_data.datastore.VideoDataStoreRepository

/** Keeps the user's video pass choice on the device (what [VideoPassSelectedUseCase] reads). */
class SetVideoPassUseCase(private val repository: VideoDataStoreRepository) {
    suspend fun execute(videoPass: Boolean) = repository.setVideoPass(videoPass)
}
