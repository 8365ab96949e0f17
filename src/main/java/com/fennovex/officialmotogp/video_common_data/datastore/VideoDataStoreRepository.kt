package com.fennovex.officialmotogp.video_common_data.datastore

import android.content.Context
import app.datastore.DataStoreFactory
import kotlinx.coroutines.flow.first

/** Whether the user picked the video pass (live videos) in the onboarding, kept on the device. */
class VideoDataStoreRepository(context: Context) {
    private val dataStore = DataStoreFactory.getProtoDataStore(
        context,
        serializer = VideoData.serializer(),
        defaultValue = VideoData(videoPass = false),
        fileName = "video.json",
    )

    suspend fun hasVideoFlag(): Boolean = dataStore.data.first().videoPass

    suspend fun setVideoPass(videoPass: Boolean) {
        dataStore.updateData { VideoData(videoPass) }
    }
}
