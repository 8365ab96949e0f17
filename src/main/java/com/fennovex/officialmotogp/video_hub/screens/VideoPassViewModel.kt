/*
 * Video hub view model for the video pass listing. It passes every dependency straight to
 * VideoBaseViewModel and sets only two things: the screen name "video_hub_video_pass" and a
 * video-pass flag of true. Content loading starts in init, so it begins as soon as the view model
 * is created.
 */
package com.fennovex.officialmotogp.video_hub.screens

import com.fennovex.officialmotogp.cms_domain.usecase.CmsUseCase
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_common_domain.usecase.PersonalisedVideoAnalyticsUseCase
import com.fennovex.officialmotogp.video_common_domain.usecase.SetVideoPassUseCase
import com.fennovex.officialmotogp.video_player_domain.usecase.LiveVideoPlayerUseCase

class VideoPassViewModel(
    dispatcherProvider: DispatcherProvider,
    getNamUseCase: CmsUseCase,
    setVideoPassUseCase: SetVideoPassUseCase,
    userUseCase: UserUseCase,
    logoutUseCase: LogoutUseCase,
        refreshTokenUseCase: RefreshTokenUseCase,
    liveVideoPlayerUseCase: LiveVideoPlayerUseCase,
    personalisedVideoAnalyticsUseCase: PersonalisedVideoAnalyticsUseCase,
    widgetProvider: WidgetProvider,
) :
    VideoBaseViewModel(
        dispatcherProvider = dispatcherProvider,
        getNamUseCase = getNamUseCase,
        setVideoPassUseCase = setVideoPassUseCase,
        userUseCase = userUseCase,
        logoutUseCase = logoutUseCase,
        refreshTokenUseCase = refreshTokenUseCase,
        liveVideoPlayerUseCase = liveVideoPlayerUseCase,
        personalisedVideoAnalyticsUseCase = personalisedVideoAnalyticsUseCase,
        widgetProvider = widgetProvider,
    ) {

    /**
     * Screen name kept separate from the "video_hub" name used by AllVideosViewModel.
     */
    override fun getScreenName(): String = "video_hub_video_pass"

    /**
     * This flag and the screen name are the only differences from AllVideosViewModel.
     */
    override fun isVideoPass() = true

    init {
        // Nothing else in this class starts loading, so content is requested once per instance.
        loadContent()
    }
}
