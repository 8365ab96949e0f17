/*
 * Presents an IMA ad full screen over a player. The companion start puts LaunchData under ARGS in
 * the intent. onCreate copies that data into the HeldCampaign view model, sets orientation and
 * swallows back presses, then launches attachPlayer. attachPlayer creates the player on the IO
 * dispatcher and binds it to the view. onPause and onResume pause and resume that player, and
 * finish closes with fade animations.
 */
package com.ixsafen.fenrinex.ads.ima.exo_player

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.util2.hideKeyboard
import com.ixsafen.fenrinex.databinding.ImaPresenterBinding
import com.ixsafen.fenrinex.analytics.enums.ContentType
import com.fennovex.officialmotogp.R
import playback.PlayerContainer
import app.ima.analytics.HeldCampaign
import app.sdk.internal.ActivityUtils
import app.sdk.internal.fitSystemBars
import app.player.PlayerAction
import app.player.ui.BasePlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class ImaPresenterActivity : BasePlayerActivity<ImaPresenterBinding>(ImaPresenterBinding::inflate) {

    public companion object {
        public const val DEFAULT_CODE: Int = 0

        /** Presents the IMA ad of [launchData] over the player that [context] shows. */
        internal fun start(context: android.content.Context, launchData: LaunchData) {
            context.startActivity(
                android.content.Intent(context, ImaPresenterActivity::class.java).putExtra(ARGS, launchData)
            )
        }
    }

    private val viewModel: HeldCampaign by viewModels()
    /**
     * Read lazily from the intent extras and may be null, so each use goes through a safe call.
     */
    private val launchData by lazy { parcel<LaunchData?>() }

    /**
     * Accepts every action by returning true; attachPlayer routes all view actions here.
     */
    override fun bindState(action: PlayerAction): Boolean = true

    override fun finish() {
        super.finish()
        // Called after super.finish so the fade animations apply to this closing transition.
        overridePendingTransition(
            R.anim.blaze_anim_ima_fade_in,
            R.anim.blaze_anim_ima_fade_out,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When restored from saved state the activity closes at once rather than presenting the ad
        // again, although the rest of onCreate still runs.
        if (savedInstanceState != null) finish()

        // Stories keep the current orientation. Any other content type, or missing launch data,
        // locks portrait on phones and leaves the orientation to the user on TV.
        when (launchData?.contentType) {
            ContentType.STORY -> Unit
            else -> requestedOrientation = if (!ActivityUtils.isTV(this)) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_USER
            }
        }

        binding.root.hideKeyboard()
        fitSystemBars(true)
        // Back presses are consumed while the ad is presented
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = Unit
        })
        // These fields are set before attachPlayer is launched below, so they are already in place
        // when createPlayer runs.
        launchData?.let { data ->
            with(viewModel) {
                adInfo = data.adInfo
                widgetId = data.widgetId
                widgetName = data.widgetName
                playerType = data.playerType
                widgetType = data.widgetType
                contentId = data.contentId
                contentTitle = data.contentTitle
                adId = data.adId
                adTitle = data.adTitle
                campaignId = data.campaignId
                advertiserName = data.advertiserName
                contentType = data.contentType
                contentExtraInfo = data.contentExtraInfo
                contentSessionId = data.contentSessionId
            }
        }
        lifecycleScope.launch { attachPlayer() }
    }

    override fun onPause() {
        super.onPause()
        // The player stays null until attachPlayer succeeds, so pausing or resuming earlier does
        // nothing.
        viewModel.player?.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.player?.play()
    }

    /** Creates the player off the main thread and binds it to the view; finishes when none is available. */
    suspend fun attachPlayer() {
        // Uses the player view's overlay frame as the ad container, falling back to the player
        // view itself when that overlay is null.
        val playerConfig = PlayerContainer { binding.playerView.overlayFrameLayout ?: binding.playerView }
        val playerViewModel = viewModel
        // If createPlayer returns null, the activity finishes and returns before anything is
        // bound.
        val player = withContext(Dispatchers.IO) {
            playerViewModel.createPlayer(this@ImaPresenterActivity, playerConfig)
        } ?: run {
            finish()
            return
        }
        binding.playerView.setPlayer(player)
        // Set only after the player is bound, so view actions are handled only once playback is
        // attached.
        actionDispatcher = { viewAction -> bindState(viewAction) }
        // Listeners are set in a separate coroutine, so attachPlayer returns without waiting on
        // them.
        lifecycleScope.launch { setListeners(this@ImaPresenterActivity) }
    }
}
