package com.selvario.pushsdk.di

import androidx.media3.exoplayer.ExoPlayer
import com.selvario.pushsdk.appcomponents.CarouselViewModel
import com.selvario.pushsdk.appcomponents.InAppMessageViewModel
import com.selvario.pushsdk.appcomponents.PollViewModel
import com.selvario.pushsdk.appcomponents.PushSDKActivityViewModel
import com.selvario.pushsdk.appcomponents.PushSDKViewModel
import com.selvario.pushsdk.appcomponents.VideoViewModel
import com.selvario.pushsdk.usecases.GetCarouselContentsUseCase
import com.selvario.pushsdk.usecases.GetPushEventUseCase
import com.selvario.pushsdk.usecases.GetVideoContentUseCase
import com.selvario.pushsdk.usecases.NotificationDownloadEventUseCase
import com.selvario.pushsdk.usecases.SubscribeTagUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The view models of the SDK's screens, the use cases they run and the video screens' player.
 * PushSDK keeps one PushSDKViewModel; each screen gets its own view model and player.
 */
internal val demoModule = module {
    factoryOf(::GetCarouselContentsUseCase)
    factoryOf(::GetPushEventUseCase)
    factoryOf(::GetVideoContentUseCase)
    factoryOf(::NotificationDownloadEventUseCase)
    factoryOf(::SubscribeTagUseCase)

    singleOf(::PushSDKViewModel)
    factoryOf(::PushSDKActivityViewModel)
    factoryOf(::InAppMessageViewModel)
    factoryOf(::CarouselViewModel)
    factoryOf(::PollViewModel)
    factoryOf(::VideoViewModel)
    factory { ExoPlayer.Builder(androidContext()).build() }
}
