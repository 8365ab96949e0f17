package com.ixsafen.fenrinex.features.videos.players.ui

import androidx.core.content.ContextCompat
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.ixsafen.fenrinex.databinding.BlazeLayoutPlayerActivityBinding
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.extentions.dispatchOnMain
import app.player.PlayerAction
import app.player.ui.BasePlayerActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import com.ixsafen.fenrinex.features.videos.players.models.VideosPlayerArgs
import com.ixsafen.fenrinex.features.videos.players.models.VideosPlayerConfig
import app.player.ui2.BackPressedCallback
import app.player.ui2.PlayerBindingInflater

internal class VideosPlayerActivity : BasePlayerActivity<BlazeLayoutPlayerActivityBinding>(
    PlayerBindingInflater
) {

    private var playerView: VideosPlayerView? = null

    companion object ActivityLauncher {

        /**
         * Starts the activity with a scale-up transition animation from the given view and dismisses
         * other players.
         * If a launch callback is given, the activity is launched through it; otherwise it is started
         * directly from the context.
         *
         * @param context The context from which the activity is started.
         * @param sourceView The view that will be used as the starting point for the scale-up animation.
         * @param args The arguments to be passed to the activity.
         * @param launchCallback An optional callback used to launch the activity.
         */
        fun startScaledUpActivityAndDismissOtherPlayers(
            context: Context,
            sourceView: View,
            args: VideosPlayerArgs,
            launchCallback: ActivityResultLauncher<Intent>? = null
        ) {
            // With REORDER_TO_FRONT, an existing instance in the task is moved to the front and
            // gets onNewIntent instead of a new instance being created. The extra key must match
            // the one setupPlayer reads.
            val intent = Intent(context, VideosPlayerActivity::class.java).putExtra(
                "videosPlayerActivityArgs",
                args
            ).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // The transition is the scale-up animation.
            val options = ActivityOptions.makeScaleUpAnimation(
                sourceView,
                0,
                0,
                sourceView.getWidth(),
                sourceView.getHeight()
            )

            // The fallback also runs if launch returns null, since the elvis operator tests the
            // result of the first run block and not only whether launchCallback is null.
            launchCallback?.run {
                launch(intent, ActivityOptionsCompat.makeScaleUpAnimation(sourceView, 0, 0, sourceView.width, sourceView.height))
            } ?: run {
                ContextCompat.startActivity(context, intent, options.toBundle())
            }

            // Both events are posted to the main thread once the launch has been requested, not
            // once the activity is visible. They are posted separately, so each one runs on its
            // own.
            FenriNex.dispatchOnMain {
                FenriNex.dismissPlayerEventFlow.emit(PlayerAction.DISMISS_STORIES_PLAYER)
            }
            FenriNex.dispatchOnMain {
                FenriNex.dismissPlayerEventFlow.emit(PlayerAction.DISMISS_MOMENTS_PLAYER)
            }
        }

        /**
         * Starts an activity to display a videos player.
         *
         * @param context The context from which the activity is started.
         * @param args The arguments to be passed to the activity.
         */
        fun startActivity(context: Context, args: VideosPlayerArgs) {
            context.startActivity(
                Intent(context, VideosPlayerActivity::class.java).putExtra(
                    "videosPlayerActivityArgs",
                    args
                ).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
            FenriNex.dispatchOnMain {
                FenriNex.dismissPlayerEventFlow.emit(PlayerAction.DISMISS_STORIES_PLAYER)
            }
            FenriNex.dispatchOnMain {
                FenriNex.dismissPlayerEventFlow.emit(PlayerAction.DISMISS_MOMENTS_PLAYER)
            }
        }
    }

    /**
     * Called when the activity is starting.
     *
     * This method is called by the system when the activity is first created. It initializes the activity
     * and sets up the video player by calling `setupPlayer`.
     *
     * @param savedInstanceState A bundle containing the activity's previous state, if it was saved. This may
     *                           be null if the activity is starting for the first time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this as lifecycle owner removes the callback when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this))
        volumeKeyListener = { isMuted -> playerView?.setMuted(isMuted) }
        setupPlayer(savedInstanceState)
    }

    /**
     * Called when a new intent is delivered to this activity.
     *
     * This method is called when a new intent is delivered to the activity, replacing any previous intent.
     * It updates the activity's current intent and sets up the player again by calling `setupPlayer`.
     *
     * @param intent The new intent that was started for the activity. This intent can be used to
     *               extract data and perform operations.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, intent would still return the first launch intent, and setupPlayer
        // would rebuild the old args.
        setIntent(intent)
        // A delivered intent starts a new session, so no saved state is restored.
        setupPlayer(savedInstanceState = null)
    }

    /**
     * Returns true if the given player action is the dismissal of the videos player.
     */
    override fun shouldFinishOnAction(action: PlayerAction): Boolean {
        // Only this action finishes the activity. All other actions leave it open.
        return action == PlayerAction.DISMISS_VIDEOS_PLAYER
    }

    /**
     * Sets up the video player using the provided configuration.
     *
     * This method retrieves the video player configuration from the intent extras, initializes the
     * `VideosPlayerView` with the configuration, and adds it to the binding's container. If the
     * configuration is missing, the player setup will be skipped.
     *
     * @param savedInstanceState An optional bundle that may contain the saved instance state of the video
     *                           player, which can be used to restore the player's state after an
     *                           activity restart or configuration change.
     */
    fun setupPlayer(savedInstanceState: Bundle?) {
        // stop and remove previous player
        playerView?.stop()
        playerView?.let { binding.playerContainer.removeView(it) }
        // With no extras this returns after the previous player has been stopped, so no player
        // runs.
        val extras = intent.extras ?: return
        // On API 34 and up the args are read with the typed getter. Older versions use the untyped
        // getParcelable, and the safe cast gives null if the extra has another type. A null config
        // skips setup.
        val config: VideosPlayerArgs? = if (Build.VERSION.SDK_INT > 33) {
            extras.getParcelable("videosPlayerActivityArgs", VideosPlayerArgs::class.java)
        } else {
            extras.getParcelable<Parcelable>("videosPlayerActivityArgs") as? VideosPlayerArgs
        }

        // Setup the player
        config?.run {
            playerView = VideosPlayerView(
                this@VideosPlayerActivity,
                VideosPlayerConfig(
                    playerSourceConfig, entryId, slugId, moduleId, widgetType, entryPoint,
                    adsConfigType, adsTargetParams, adsMultipleVideoPlayback, prefetchCachingLevel,
                    forceNextStory, mutedByDefault, disableDeepLinks, storyId
                ),
                savedInstanceState,
                this@VideosPlayerActivity,
                this@VideosPlayerActivity
            )
            binding.playerContainer.addView(playerView)
        }
    }
}
