package app.player

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.SurfaceView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import app.player.ui.BasePlayerActivity
import app.videos.ErrorHandler
import com.fennovex.officialmotogp.R
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.shared.results.SdkError

/**
 * A full-screen player of a list (the videos or moments of an entry point): plays the list's items
 * one after another with ExoPlayer from the one picked, with the item's title, a close button and
 * buttons to the previous and the next item. It tells the delegate of the entry point [sourceId]
 * when it appears, when each item starts and when it is dismissed; an item that can't be played,
 * or an empty list, is reported as [playFailedError]. It pauses while its [lifecycleOwner] is
 * paused and is released when that is destroyed. Closing it asks its [host] activity to close the
 * player; with no host (a player inside the app's own view) it only stops.
 */
abstract class PlaylistPlayerView(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    protected val host: BasePlayerActivity<*>?,
    private val playerType: BlazePlayerType,
    private val dismissAction: PlayerAction,
    protected val sourceId: String,
) : FrameLayout(context), Player.Listener, DefaultLifecycleObserver {

    /** One item of the list: a video, or a picture shown for [imageDurationMs]. */
    protected class Item(val id: String, val title: String, val url: String?, val imageDurationMs: Long? = null)

    /** The player of the list; null once the view is stopped or when there is nothing to play. */
    var player: ExoPlayer? = null
        private set

    /** The index of the item shown. */
    var currentIndex: Int = -1
        private set

    val surfaceView = SurfaceView(context).apply { id = R.id.blaze_player_surface }
    val titleView = TextView(context).apply {
        id = R.id.blaze_player_title
        setTextColor(Color.WHITE)
    }
    private val previousButton = button(R.id.blaze_player_previous, R.string.stories_previous) { player?.seekToPreviousMediaItem() }
    private val nextButton = button(R.id.blaze_player_next, R.string.stories_next) { player?.seekToNextMediaItem() }
    private var items: List<Item> = emptyList()

    private val delegate get() = PlayerSources.delegates[sourceId]

    init {
        setBackgroundColor(Color.BLACK)
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        val close = button(R.id.blaze_player_close, R.string.stories_close) { dismiss() }
        addView(close, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        val controls = LinearLayout(context).apply {
            addView(previousButton)
            addView(nextButton)
        }
        addView(controls, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    private fun button(id: Int, text: Int, onClick: () -> Unit) = Button(context).apply {
        this.id = id
        setText(text)
        setOnClickListener { onClick() }
    }

    /** Closes the player: its host activity closes it, or, with no host, it stops. */
    protected fun dismiss() {
        host?.bindState(dismissAction) ?: stop()
    }

    /** Where the player reads its media from; null for the network as it is. */
    protected open fun mediaSourceFactory(): MediaSource.Factory? = null

    /** The error that reports an item that can't be played. */
    protected abstract fun playFailedError(): SdkError

    /** What the delegate hears when the item at [index] starts; null when it hears nothing. */
    protected abstract fun startEvent(index: Int): BlazePlayerEvent?

    /** Called when the item at [index] is shown. */
    protected open fun onItemShown(index: Int) = Unit

    /** Called when the list's [player] is made, before its first item shows, and after it is released. */
    protected open fun onPlayerCreated(player: ExoPlayer) = Unit

    protected open fun onPlayerReleased() = Unit

    /** Plays [list] from the item [startId] (the first when none is given or found). */
    protected fun play(list: List<Item>, startId: String?, muted: Boolean) {
        items = list
        if (list.isEmpty()) {
            ErrorHandler.reportInternalError(playFailedError().apply { extraInfo = mapOf("entryId" to sourceId) })
            dismiss()
            return
        }
        val start = list.indexOfFirst { it.id == startId }.coerceAtLeast(0)
        val builder = ExoPlayer.Builder(context)
        mediaSourceFactory()?.let { builder.setMediaSourceFactory(it) }
        player = builder.build().also { player ->
            player.addListener(this)
            player.setVideoSurfaceView(surfaceView)
            player.setMediaItems(list.map { it.toMediaItem() }, start, 0L)
            player.volume = if (muted) 0f else 1f
            player.playWhenReady = true
            player.prepare()
            onPlayerCreated(player)
        }
        lifecycleOwner.lifecycle.addObserver(this)
        delegate?.onPlayerDidAppear(playerType, sourceId)
        show(start)
    }

    private fun Item.toMediaItem(): MediaItem = MediaItem.Builder().setMediaId(id).setUri(url).apply {
        imageDurationMs?.let { setImageDurationMs(it) }
    }.build()

    private fun show(index: Int) {
        if (index == currentIndex) return
        currentIndex = index
        val item = items[index]
        titleView.text = item.title
        previousButton.isEnabled = index > 0
        nextButton.isEnabled = index < items.lastIndex
        onItemShown(index)
        startEvent(index)?.let { delegate?.onPlayerEventTriggered(playerType, sourceId, it) }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        player?.let { show(it.currentMediaItemIndex) }
    }

    override fun onPlayerError(error: PlaybackException) {
        ErrorHandler.reportInternalError(playFailedError().apply {
            extraInfo = mapOf("id" to items.getOrNull(currentIndex)?.id, "error" to error.errorCodeName)
            cause = error
        })
    }

    override fun onPause(owner: LifecycleOwner) {
        player?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        player?.play()
    }

    override fun onDestroy(owner: LifecycleOwner) = stop()

    /** Releases the player; the entry point's delegate hears that the player is dismissed. */
    fun stop() {
        val released = player ?: return
        player = null
        released.release()
        onPlayerReleased()
        lifecycleOwner.lifecycle.removeObserver(this)
        delegate?.onPlayerDidDismiss(playerType, sourceId)
    }
}
