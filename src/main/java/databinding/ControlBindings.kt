/*
 * Gathers the player controls' views in one object. The constructor takes the views that the
 * caller has already found. The class body then looks up twelve more by id inside root, once, when
 * the object is built. These are never looked up again, so a view that root later replaces under
 * one of these ids is not seen here.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.mediarouter.app.MediaRouteButton
import com.fennovex.officialmotogp.R
import com.fennovex.videoplayerlibrary.view.controller.FennovexPlayerControlView
import com.fennovex.videoplayerlibrary.view.tagview.VideoTagView
import com.fennovex.videoplayerlibrary.view.timeline.VideoTimeBar
import com.google.android.material.textview.MaterialTextView

/**
 * The player controls' views (layout fennovex_player_control_view; in no file, written from its callers): those
 * that FennovexPlayerControlView looks up, and the bars and buttons that VideoPlayerManager and
 * PlayerTrackController show or hide.
 */
class ControlBindings(
    val root: FennovexPlayerControlView,
    val bottomBoxView: ConstraintLayout,
    val cameraButton: AppCompatImageView,
    val castButton: MediaRouteButton,
    val castLayout: FrameLayout,
    val castTextView: MaterialTextView,
    val configurationButton: AppCompatImageView,
    val exoDuration: MaterialTextView,
    val exoFfwd: AppCompatImageView,
    val exoProgress: VideoTimeBar,
    val exoRew: AppCompatImageView,
    val goToLiveButton: MaterialTextView,
    val highlightsButton: AppCompatImageView,
    val imageLayout: FrameLayout,
    val languageButton: ImageView,
    val nextVideoButton: AppCompatImageView,
    val nextVideoView: ConstraintLayout,
    val playbackBoxView: LinearLayout,
    val separatorTextView: MaterialTextView,
    val titleLayout: ConstraintLayout,
    val titleTextView: MaterialTextView,
    val videoCollectionButton: AppCompatImageView,
    val videoTagView: VideoTagView,
) {
    /**
     * Each lookup runs at construction, in declaration order, so root must already hold its
     * inflated children. findViewById returns null for an id it cannot find, and assigning that
     * null to these non-null properties makes the constructor throw.
     */
    val topBar: View = root.findViewById(R.id.topBar)
    /**
     * The type parameter is inferred from the declared TextView type, so the view with this id
     * must be a TextView or this line throws.
     */
    val titleText: TextView = root.findViewById(R.id.titleText)
    val liveButton: View = root.findViewById(R.id.liveButton)
    val tracksButton: View = root.findViewById(R.id.tracksButton)
    val subtitlesButton: View = root.findViewById(R.id.subtitlesButton)
    val audioButton: View = root.findViewById(R.id.audioButton)
    val goLiveView: View = root.findViewById(R.id.goLiveView)
    val goLiveBadge: View = root.findViewById(R.id.goLiveBadge)
    val liveLabel: View = root.findViewById(R.id.liveLabel)
    val audioTrackButton: View = root.findViewById(R.id.audioTrackButton)
    val videoTrackButton: View = root.findViewById(R.id.videoTrackButton)
    val subtitleButton: View = root.findViewById(R.id.subtitleButton)
}
