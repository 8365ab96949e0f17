/*
 * Drives a 360 video player screen by loading either the current live video or one video by id and
 * publishing it through a LiveData. Access and payment problems are routed to a paywall choice,
 * which emits either a login event or a subscribe event. The live path then starts feed updates
 * whose results keep replacing the published video until one fails or the model is cleared. Each
 * load shows the loader, and every outcome hides it again, either directly or after the paywall
 * choice returns.
 */
package com.fennovex.motogpapp.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.domain.model.PurchaseRequirement
import com.fennovex.motogpapp.domain.model.purchase.PurchaseAction
import com.fennovex.motogpapp.domain.usecase.UseCaseError
import com.fennovex.motogpapp.domain.usecase.UseCaseResult
import com.fennovex.motogpapp.domain.usecase.access.ChoosePayWallUseCase
import com.fennovex.motogpapp.domain.usecase.video.ObtainLiveVideo360UseCase
import com.fennovex.motogpapp.domain.usecase.video.ObtainVideo360UseCase
import com.fennovex.motogpapp.domain.usecase.video.UpdateLiveVideo360FeedsUseCase
import com.talnora.data.util.preferences.PreferencesUtil
import com.talnora.domain.model.video.VideoAccessType
import com.talnora.domain.model.videofeeds.VideoFeed
import com.talnora.motogp.analytics.AnalyticsScreen
import com.talnora.motogp.analytics.MotoGpAnalyticsTracker
import com.talnora.motogp.analytics.datalayer.MotoGpDataLayer
import com.talnora.motogp.analytics.datalayer.dynamic.VideoViewedEvent

class Video360ViewModel(
    private val obtainLiveVideo360UseCase: ObtainLiveVideo360UseCase,
    private val updateLiveVideo360FeedsUseCase: UpdateLiveVideo360FeedsUseCase,
    private val obtainVideo360UseCase: ObtainVideo360UseCase,
    private val choosePayWallUseCase: ChoosePayWallUseCase,
    private val preferencesUtil: PreferencesUtil,
    override val motoGpAnalyticsTracker: MotoGpAnalyticsTracker,
    override val motoGpDataLayer: MotoGpDataLayer
) : BaseViewModel() {

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.VIDEOS_PLAYER

    /**
     * Holds the video on screen; the live, feed and by-id paths all write it, so whichever
     * callback arrives last wins.
     */
    private val videoLiveData = MutableLiveData<VideoFeed>()
    val videoLiveDataPublic: MutableLiveData<VideoFeed> get() = videoLiveData

    /**
     * Emitted to open login, both for a LOGIN paywall action and when choosing the paywall fails.
     */
    val loginEvent = MutableLiveData<Unit>()
    val subscribeEvent = MutableLiveData<Unit>()

    /**
     * Unlike loadVideo360ById, the live video is published without checking its access type, and
     * refused access only arrives as a payment-required error.
     */
    fun loadVideo360() {
        showLoading()
        obtainLiveVideo360UseCase.execute(Unit) { videoResult ->
            when (videoResult) {
                is UseCaseResult.UseCaseSuccess -> {
                    updateLiveVideo(videoResult.data)
                    trackEvent(VideoViewedEvent(videoResult.data))
                    // Feed updates begin only after the first live video succeeds, so a failed
                    // initial load never starts them.
                    refreshLiveFeeds()
                }
                is UseCaseResult.UseCaseFailure -> handleError(videoResult.error)
            }
        }
    }

    fun loadVideo360ById(id: Int) {
        showLoading()
        obtainVideo360UseCase.execute(id) { videoResult ->
            when (videoResult) {
                is UseCaseResult.UseCaseSuccess -> handleVideoAccess(videoResult.data)
                is UseCaseResult.UseCaseFailure -> handleError(videoResult.error)
            }
        }
    }

    private fun refreshLiveFeeds() {
        // Stopping before starting keeps a repeated load from leaving an earlier update stream
        // running beside the new one.
        updateLiveVideo360FeedsUseCase.stop()
        updateLiveVideo360FeedsUseCase.start(Unit) { feedsResult ->
            when (feedsResult) {
                is UseCaseResult.UseCaseSuccess -> {
                    updateLiveVideo(feedsResult.data)
                }
                is UseCaseResult.UseCaseFailure -> {
                    // Stop the live feed updates once one of them fails
                    updateLiveVideo360FeedsUseCase.stop()
                    // A payment-required feed failure still leads to the paywall after updates
                    // stop.
                    handleError(feedsResult.error)
                }
            }
        }
    }

    /**
     * For payment-required errors the loader stays visible until the paywall choice returns; every
     * other error hides it and is shown through the base class.
     */
    private fun handleError(error: UseCaseError) {
        if (error is UseCaseError.PaymentRequiredError) {
            requestPaywall(PurchaseRequirement.PAYMENT_REQUIRED)
        } else {
            hideLoading()
            showError(error)
        }
    }

    /**
     * If access is granted, the video is saved and shown. Otherwise, FREE is still shown but not
     * saved, REGISTERED asks for login, PAY asks for payment, and any other type only hides the
     * loader.
     */
    private fun handleVideoAccess(video: VideoFeed) {
        hideLoading()
        if (video.access.isAccessible) {
            saveVideoPreferences(video)
            videoLiveData.value = video
        } else {
            when (video.access.type) {
                VideoAccessType.FREE -> videoLiveData.value = video
                VideoAccessType.REGISTERED -> requestPaywall(PurchaseRequirement.LOGIN_REQUIRED)
                VideoAccessType.PAY -> requestPaywall(PurchaseRequirement.PAYMENT_REQUIRED)
                else -> Unit
            }
        }
    }

    /**
     * Runs only for granted videos; the id is stored as text.
     */
    private fun saveVideoPreferences(video: VideoFeed) {
        preferencesUtil.setVideoId(video.id.toString())
        preferencesUtil.setVideoTitle(video.title)
        preferencesUtil.setVideoUrl(video.url)
    }

    /**
     * Both outcomes hide the loader. A successful choice with an action other than SUBSCRIBE or
     * LOGIN emits nothing, while a failed choice falls back to the login event.
     */
    private fun requestPaywall(paymentRequired: PurchaseRequirement) {
        choosePayWallUseCase.execute(ChoosePayWallUseCase.ChoosePayWallRequest(paymentRequired)) { paywallResult ->
            when (paywallResult) {
                is UseCaseResult.UseCaseSuccess -> {
                    hideLoading()
                    when (paywallResult.data.action) {
                        PurchaseAction.SUBSCRIBE -> subscribeEvent.value = Unit
                        PurchaseAction.LOGIN -> loginEvent.value = Unit
                        else -> Unit
                    }
                }
                is UseCaseResult.UseCaseFailure -> {
                    hideLoading()
                    loginEvent.value = Unit
                }
            }
        }
    }

    private fun updateLiveVideo(video: VideoFeed) {
        hideLoading()
        videoLiveData.value = video
    }

    override fun onCleared() {
        // Stopped before base cleanup so no further feed results reach this model's LiveData.
        updateLiveVideo360FeedsUseCase.stop()
        super.onCleared()
    }
}
