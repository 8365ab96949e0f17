/*
 * Plays a live video in the layout's videoPlayer view and serves as the MessageView for an
 * injected presenter, which calls back playVideo, changeVideo, showErrorDialog and close. onCreate
 * injects from a lazily built component, binds and starts the presenter, then attaches cast and
 * track-error listeners. Injection must come first, because the listeners and the lazy plugin read
 * the lateinit presenter. The lifecycle callbacks resume, pause and release the player.
 */
package com.talnora.motogp.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.crashlytics.android.Crashlytics
import com.fennovex.officialmotogp.R
import com.fennovex.videoplayerlibrary.model.Video
import com.fennovex.videoplayerlibrary.view.listener.CastAnalyticsListener
import com.fennovex.videoplayerlibrary.view.listener.TrackErrorListener
import com.npaw.youbora.lib6.plugin.Plugin
import com.talnora.motogp.internal.di.HasComponent
import com.talnora.motogp.internal.di.component.VideoComponent
import com.talnora.motogp.internal.di.component.VideoComponentBuilder
import com.talnora.motogp.presenter.BasePresenter
import com.talnora.motogp.presenter.VideoPlayerLivePresenter
import com.talnora.motogp.util.youbora.YouboraFactory
import com.talnora.motogp.view.MessageView
import kotlinx.android.synthetic.main.activity_video_player_live.*
import javax.inject.Inject

class VideoPlayerLiveActivity : BaseActivity(), HasComponent<VideoComponent>,
	MessageView {

	@Inject
	lateinit var videoPlayerLivePresenter: VideoPlayerLivePresenter

	/**
	 * Lazy, and the presenter is only read when a cast event arrives, by which time injection has
	 * set it.
	 */
	private val castAnalyticsListener by lazy {
		object : CastAnalyticsListener {

			override fun onCastStarted() {
				videoPlayerLivePresenter.trackCastStarted()
			}

			override fun onCastStopped() {
				videoPlayerLivePresenter.trackCastStopped()
			}
		}

	}
	
	/**
	 * Built on first use from the application and activity modules; injectDependencies forces it
	 * during onCreate.
	 */
	private val videoComponent: VideoComponent by lazy {
		VideoComponentBuilder.builder()
			.applicationComponent(getApplicationComponent())
			.activityModule(getActivityModule())
			.build()
	}

	/**
	 * Created on the first playVideo call, when both the player view and the presenter exist;
	 * later calls reuse this same instance.
	 */
	private val youboraPlugin by lazy {
		val plugin: Plugin = YouboraFactory.createPlugin(videoPlayerLivePresenter.getYouboraOptions(), this)

		val adapter = com.b.a.a.c.b(videoPlayer.exoPlayer)
		adapter.a(videoPlayer.bandwidthMeter)
		adapter.a(videoPlayer.trackSelector)

		plugin.a(adapter)

		plugin
	}

	private val trackErrorListener: TrackErrorListener by lazy {
		object : TrackErrorListener {
			override fun onTrackError(message: String) {
				// Each track error is wrapped in a new Exception and reported to Crashlytics as
				// non-fatal, so playback goes on.
				Crashlytics.logException(Exception(message))
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Must run before initPresenter, since reading the lateinit presenter earlier throws.
		injectDependencies()
		initPresenter()

		setupPlayerListeners()
	}

	override fun onResume() {
		super.onResume()
		videoPlayer.resume()
	}

	override fun onDestroy() {
		super.onDestroy()
		videoPlayer.release()
	}

	override fun onPause() {
		super.onPause()
		videoPlayer.pause()
	}

	override fun getPresenter(): BasePresenter<*> = videoPlayerLivePresenter

	override fun getLayoutId(): Int {
		return R.layout.activity_video_player_live
	}

	override fun getComponent(): VideoComponent {
		return videoComponent
	}


	override fun playVideo(videoToPlay: Video) {
		videoPlayer.setVideo(videoToPlay, true, -1)
		youboraPlugin.a(videoPlayerLivePresenter.getYouboraOptions())
		youboraPlugin.k()
	}

	override fun changeVideo(videoToPlay: Video) {
		videoPlayer.replaceVideo(videoToPlay)
	}

	override fun close() {
		finish()
	}

	override fun showErrorDialog(message: String) {
		// Skips the dialog while finishing or while one is already showing, so repeated errors
		// don't stack; a null dialog counts as not showing.
		if (!isFinishing && alertDialog?.isShowing != true) {
			alertDialog = AlertDialog.Builder(
				this,
				R.style.AppTheme_AlertDialog
			)
				.b(message)
				.a(false)
				.a(resources.getString(R.string.video_cast_ok)) { _, _ -> finish() }
				.b()
			alertDialog?.show()
		}
	}

	override fun getContext(): Context {
		return this
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only these two request codes are handled here: RESULT_OK restarts the presenter and any
		// other result closes the screen. All other codes go to onUnhandledActivityResult and then
		// the superclass.
		if (requestCode == 107 || requestCode == 104) {
			if (resultCode == Activity.RESULT_OK) {
				videoPlayerLivePresenter.start()
			} else {
				finish()
			}
		}else {
			onUnhandledActivityResult()
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	private fun injectDependencies() {
		videoComponent.inject(this)
	}

	private fun initPresenter() {
		videoPlayerLivePresenter.setView(this)
		// Runs after setView, so the presenter already has a view to call back.
		videoPlayerLivePresenter.start()
	}



	private fun setupPlayerListeners() {
		videoPlayer.setCastAnalyticsListener(castAnalyticsListener)
		videoPlayer.setTrackErrorListener(trackErrorListener)
	}


}
