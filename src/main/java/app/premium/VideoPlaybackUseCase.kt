/*
 * Builds playable-video results from catalogue, photo and player-service lookups, each wrapped in
 * Result. The on-demand path fetches catalogue metadata first. It then fetches player data by user
 * id and media id and merges both into an OnDemandVideoToPlayEntity. The live path awaits two
 * caller-supplied deferreds, a player lookup and a thumbnail, and merges them into a
 * LiveVideoToPlayEntity. An upstream Result.Failure is passed on with its error, while a
 * player-level VideoPlayerFailure inside a successful Result stays a Result.Success. The class
 * keeps no mutable state; loadPlaybackAccess and loadOnDemandVideo read the user from the
 * repository on each call, while buildVideoToPlay takes it as a parameter.
 */
package app.premium

import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import app.auth3.RepositoryHolder
import app.content3.ClientHolder
import app.content3.RequestRunner
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import lh0.Logger2
import app.content4.PhotoEntity
import rd0.ThumbnailMapper
import app.state3.SessionHolder
import app.state3.TrackingEventFactory
import app.video.player.Failure as VideoPlayerFailure
import app.video.player.LiveVideoFennovexPlayerEntity
import app.video.player.LiveVideoToPlayEntity
import app.video.player.OnDemandVideoToPlayEntity
import app.video.player.VideoPlayerBase
import app.video.player.VideoPlayerSuccess
import app.orientation.mode.GenericError
import app.orientation.mode.Result
import zu.VideoToPlay

/**
 * dataMapper groups on-demand feeds by language, and thumbnailMapper groups live CDN feeds by
 * language.
 */
class VideoPlaybackUseCase(
    val fennovexPlayerRepository: PremiumGate,
    val userDataStoreRepository: RepositoryHolder,
    val videoRepository: ClientHolder,
    val photoRepository: RequestRunner,
    val dataMapper: SessionHolder,
    val thumbnailMapper: ThumbnailMapper
) {

    /**
     * Returns null both when the request fails and when the successful page holds no items;
     * otherwise it returns the first item.
     */
    suspend fun loadThumbnail(): PhotoEntity? {
        // The request asks for pulseId 1 with no category keys or sub-categories, in descending
        // order, and passes the tag string positionally as the third argument.
        val fetchImage = photoRepository.execute(
            pulseId = 1,
            categoryKeys = listOf(),
            "\"sport-data-image:live-video:thumbnail\"",
            subCategories = null,
            ascending = false
        )

        return when (fetchImage) {
            is Result.Failure -> null
            is Result.Success -> fetchImage.data.data.firstOrNull()
        }
    }

    /**
     * Both branches rebuild a Result with the same payload or error, so callers get the gate's
     * outcome unchanged apart from the star-projected type.
     */
    suspend fun loadPlaybackAccess(newPulseId: String): Result<*> {
        val userStatus = userDataStoreRepository.repository.getUser()
        return when (val playback = fennovexPlayerRepository.checkAccessWithId(
            newPulseId,
            userStatus
        )) {
            is Result.Failure -> Result.Failure(playback.error)
            is Result.Success -> Result.Success(playback.data)
        }
    }

    suspend fun loadOnDemandVideo(pulseId: Long): Result<*> {
        // If this catalogue lookup fails, the user is never read and the player service is never
        // called.
        val dataFromPulse = videoRepository.getVideo(pulseId)

        return when (dataFromPulse) {
            is Result.Failure -> Result.Failure(dataFromPulse.error)
            is Result.Success -> {
                val userStatus = userDataStoreRepository.repository.getUser()
                // The catalogue item's mediaId links the two sources, and the user id selects the
                // user's view of it.
                val odSuccess = fennovexPlayerRepository.getOnDemandVideo(
                    userStatus.getId(),
                    dataFromPulse.data.mediaId
                )

                // A Result.Failure here propagates its error, but a Result.Success carrying
                // VideoPlayerFailure stays a Success, so callers can tell a service error from a
                // player-level failure.
                when (odSuccess) {
                    is Result.Success -> Result.Success(
                        when (val data = odSuccess.data) {
                            is VideoPlayerSuccess -> {
                                data.value.let {
                                    // id, mediaId, title and description come from the catalogue
                                    // item; videoMediaId, category (the player's title), feeds,
                                    // access type and duration come from the player entity.
                                    val pulseVideo = dataFromPulse.data
                                    // The preview image is the catalogue imageUrl unless it is
                                    // null or blank, in which case the player's videoThumbnail is
                                    // used; feeds go under the single key "OD".
                                    VideoPlayerSuccess(
                                        OnDemandVideoToPlayEntity(
                                            id = pulseVideo.id,
                                            mediaId = pulseVideo.mediaId,
                                            videoMediaId = it.videoMediaId,
                                            category = it.title,
                                            tracking = TrackingEventFactory.buildTrackingData(
                                                pulseVideo.title,
                                                userStatus,
                                                it.accessType
                                            ),
                                            videoToPlay = VideoToPlay(
                                                it.videoMediaId,
                                                pulseVideo.title,
                                                pulseVideo.description,
                                                mutableMapOf(
                                                    "OD" to dataMapper.content.groupByLanguage(it.feeds).toMutableList()
                                                ).toMutableMap(),
                                                pulseVideo.imageUrl.takeIf { !it.isNullOrBlank() }
                                                    ?: it.videoThumbnail
                                            ),
                                            pulseVideo = pulseVideo,
                                            duration = it.durationRange
                                        )
                                    )
                                }

                            }

                            is VideoPlayerFailure -> VideoPlayerFailure(error = data.error)
                        }
                    )

                    is Result.Failure -> Result.Failure(error = odSuccess.error)
                }
            }
        }
    }

    /**
     * The parameters arrive second-then-first, but awaitAll receives firstDeferred first, so index
     * 0 holds firstDeferred's value.
     */
    suspend fun buildVideoToPlay(
        user: UserStatus,
        secondDeferred: Deferred<Any?>,
        firstDeferred: Deferred<Any?>
    ): Result<*> {
        // If awaiting either deferred throws, the exception is logged and GenericError is
        // returned, so one failing lookup fails the whole call.
        val videoRepo = try {
            awaitAll(firstDeferred, secondDeferred)
        } catch (e: Exception) {
            Logger2.e(e)
            return Result.Failure(GenericError)
        }
        // The first result is the player lookup, the second the optional thumbnail
        val pulse = videoRepo.getOrNull(1) as? PhotoEntity
        // A first value that is null or not a Result falls through to the null branch.
        return when (val playerResult = videoRepo.firstOrNull() as? Result<*>) {
            is Result.Failure -> Result.Failure(error = playerResult.error)

            is Result.Success -> {
                // The success payload is treated as a VideoPlayerBase, either a success holding a
                // live player entity or a failure.
                val image = playerResult.data as VideoPlayerBase<*>
                when (image) {
                    is VideoPlayerSuccess -> {
                        (image.value as LiveVideoFennovexPlayerEntity).let {
                            // This string serves as both the preview image and the entity
                            // thumbnail; VideoToPlay keeps id -1 and an empty image.
                            val externalThumb = pulse?.imageUrl ?: ""
                            VideoToPlay(
                                id = -1,
                                name = it.title,
                                image = "",
                                videoGroup = it.cnds.associateBy { it.label }.mapValues {
                                    it.value.videoFeeds.run {
                                        thumbnailMapper.languageMapper.groupByLanguage(this).toMutableList()
                                    }
                                }.toMutableMap(),
                                previewImage = externalThumb,
                                playlistUrl = it.defaultUrl
                            ).run {
                                // Tracking is built from the player title, the given user and the
                                // access type; the start timestamp is left empty.
                                VideoPlayerSuccess(
                                    LiveVideoToPlayEntity(
                                        category = it.category,
                                        thumbnail = externalThumb,
                                        title = it.title,
                                        tracking = TrackingEventFactory.buildTrackingData(
                                            it.title,
                                            user,
                                            it.accessType
                                        ),
                                        videoToPlay = this,
                                        null,
                                        startTimeStamp = "",
                                    )
                                )
                            }
                        }.let {
                            Result.Success(it)
                        }
                    }

                    is VideoPlayerFailure -> Result.Success(VideoPlayerFailure(error = image.error))
                }
            }

            // This branch returns GenericError when no Result sits at index 0.
            null -> Result.Failure(GenericError)
        }
    }

}
