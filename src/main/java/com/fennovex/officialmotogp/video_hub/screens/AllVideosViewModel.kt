/*
 * Video hub view model for the general video listing. It forwards every dependency unchanged to
 * VideoBaseViewModel and sets only two things: the reported screen name "video_hub" and a
 * video-pass flag of false. Content loading starts in init, so building the view model triggers
 * loadContent straight away.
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

class AllVideosViewModel(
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
     * Fixed screen name, distinct from the "video_hub_video_pass" name used by VideoPassViewModel.
     */
    override fun getScreenName(): String = "video_hub"

    /**
     * Apart from this flag and the screen name, VideoPassViewModel has the same constructor and
     * init as this class.
     */
    override fun isVideoPass() = false

    init {
        // Nothing else in this class triggers loading, so content is requested once per instance.
        loadContent()
    }
}
