/*
 * Asks the related-videos use case for videos linked to currentVideoId, converts each one to a
 * RelatedVideo with a long, locale-formatted date, and publishes the index of the video to play
 * next together with the whole list. A failed request leaves nextVideoLiveData unchanged. The use
 * case is disposed when the view model is cleared.
 */
package com.fennovex.motogpapp.ui.viewmodel.shared

import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.domain.usecase.video.GetRelatedVideosUseCase
import com.fennovex.motogpapp.ui.viewmodel.BaseViewModel
import com.fennovex.videoplayerlibrary.model.RelatedVideo
import java.text.DateFormat
import java.util.Locale

class WatchMoreVideosViewModel(private val getRelatedVideos: GetRelatedVideosUseCase) :
    BaseViewModel() {

    var currentVideoId = ""
    var autoPlay = true
    val nextVideoLiveData = MutableLiveData<Pair<Int, List<RelatedVideo>>>()
    var currentVideoTitle = ""

    override fun onCleared() {
        super.onCleared()
        getRelatedVideos.dispose()
    }

    /**
     * Find the next video to load (in the correct position)
     */
    fun loadNextVideo() {
        //request the videos and find next
        getRelatedVideos.execute({ related ->
            val relatedVideos = related.map {
                RelatedVideo(
                    it.id, it.title, it.subtitle, it.thumbnailUrl, it.videoUrl, DateFormat.getDateInstance(
                        DateFormat.LONG, Locale.getDefault()
                    ).format(
                        it.date
                    ), it.isPremium
                )
            }
            // The match is on videoId. When no item matches, indexOf yields -1 and the next index
            // becomes 0. With five videos, a current video at index 2 gives 3, and one at index 4
            // wraps to 0.
            val currentIndex = related.firstOrNull { it.videoId == currentVideoId }
            var nextVideoIndex = related.indexOf(currentIndex)
            nextVideoIndex = if (nextVideoIndex < relatedVideos.size - 1) {
                nextVideoIndex + 1
            } else {
                0
            }
            nextVideoLiveData.value = nextVideoIndex to relatedVideos

        }, {}, currentVideoId)

    }
}
