/*
 * Loads the video rails for one GP through a use case and publishes them as titled lists of
 * VideoItemUi. It tracks the screen when created and forwards video taps to the navigator.
 */
package com.fennovex.motogpapp.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.di.analytics.Analytics
import com.fennovex.motogpapp.di.analytics.AnalyticsScreen
import com.fennovex.motogpapp.domain.ucase.UseCaseResult
import com.fennovex.motogpapp.domain.ucase.video.ObtainGPVideoRailsUseCase
import com.fennovex.motogpapp.ui.model.VideoItemUi
import com.fennovex.motogpapp.ui.navigation.NavigationAction
import com.fennovex.motogpapp.ui.navigation.Navigator
import java.text.DateFormat
import java.util.Locale

class GPDetailViewModel(
    private val gpVideoRails: ObtainGPVideoRailsUseCase,
    analytics: Analytics,
    private val navigator: Navigator
) : BaseViewModel() {

    val rails = MutableLiveData<List<Pair<String, List<VideoItemUi>>>>()

    init {
        analytics.trackScreen(AnalyticsScreen.VIDEO_GP_DETAIL)
    }

    /**
     * loading is set true before the request and back to false on either outcome. Each call
     * replaces rails only on success.
     */
    fun loadRails(gpId: Int) {
        loading.value = true
        gpVideoRails(gpId) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> {
                    loading.value = false
                    val railItems = result.value
                    // One formatter is built per result, using FULL date style in the default
                    // locale. It turns each video's date into that item's contentDescription.
                    val formatter = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault())
                    // Rail order and titles are kept as returned; only the videos inside each pair
                    // are mapped.
                    rails.value = railItems.map { (title, videos) ->
                        title to videos.map { video ->
                            VideoItemUi(
                                id = video.id,
                                title = video.title,
                                subtitle = video.subtitle,
                                imageUrl = video.imageUrl,
                                description = video.description,
                                mediaId = video.mediaId,
                                thumbnail = video.thumbnail,
                                contentDescription = formatter.format(video.date)
                            )
                        }
                    }
                }

                is UseCaseResult.UseCaseFailure -> {
                    // On failure only the loading flag is cleared. rails keeps its previous value
                    // and nothing is written to error.
                    loading.value = false
                }
            }
        }
    }

    fun openVideo(mediaId: String, thumbnail: String) {
        val action = NavigationAction.OpenVideo(mediaId, thumbnail, fromLive = true)
        navigator.navigate(action)
    }

}
