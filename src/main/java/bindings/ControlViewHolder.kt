package bindings

import android.view.View
import android.widget.FrameLayout
import com.fennovex.videoplayerlibrary.view.controller.FennovexPlayerControlView
import com.fennovex.videoplayerlibrary.view.localview.LocalPlayerView

/** The local player view's children that it keeps (layout local_player_view; in no file, written from LocalPlayerView). */
class ControlViewHolder(
    val root: LocalPlayerView,
    val adOverlay: FrameLayout,
    val controllerView: FennovexPlayerControlView,
    val controllerPlaceholder: View,
    val overlay: FrameLayout,
    val shutter: View,
)
