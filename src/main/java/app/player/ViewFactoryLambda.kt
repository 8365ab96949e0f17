/*
 * Builds, on demand, one of the parts a VideoPlayerView needs, chosen by kind. Kinds 0, 1, 2, 4
 * and 5 create the highlights, language, camera, video collection and options screens. On
 * touchscreen devices these are the full views; otherwise they are placeholder variants, whose
 * callbacks are set to empty lambdas where they have any. Kind 3 reads styled attributes for the
 * view. Any other kind creates the VideoPlayerManager from the view's control and local player
 * views and, when it can be obtained, a cast context.
 */
package app.player

import android.content.Context
import camera.SelectCameraView
import camera.SelectCameraViewStub
import app.language.LanguageSelectorPlaceholderView
import app.language.LanguageSelectorView
import app.player6.ThemeAttrs
import app.player6.VideoPlayerManager
import com.fennovex.videoplayerlibrary.view.VideoPlayerView
import com.fennovex.videoplayerlibrary.view.videocollection.VideoMobileCollectionView
import com.google.android.gms.common.internal.j0_2
import com.google.android.gms.internal.cast.zzbf
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import highlights.HighlightsPlaceholderView
import highlights.HighlightsView
import i20.r_2
import app.adapter.d0_2
import s9.a0_2
import video.collection.DefaultVideoCollectionView
import video.options.NoOpVideoOptionsView
import video.options.VideoOptionsView

class ViewFactoryLambda(
    private val view: VideoPlayerView,
    private val context: Context,
    private val kind: Int
) : Function0<Any?> {

    /**
     * The secondary constructor fixes kind to 3, so instances made with it always return the
     * styled attributes.
     */
    constructor(context: Context, view: VideoPlayerView) : this(view, context, 3)

    override fun invoke(): Any? = when (kind) {
        0 -> if (view.touchscreenAvailable) {
            HighlightsView(context)
        } else {
            HighlightsPlaceholderView(context, null, 0).apply {
                onScreenClosed = {}
                onHighlightSelected = {}
            }
        }
        1 -> if (view.touchscreenAvailable) {
            LanguageSelectorView(context)
        } else {
            LanguageSelectorPlaceholderView(context, null, 0).apply {
                screenClosedCallback = {}
                languageSelectedCallback = {}
            }
        }
        2 -> if (view.touchscreenAvailable) {
            SelectCameraView(context)
        } else {
            SelectCameraViewStub(context, null, 0).apply {
                onCameraSelected = { }
                onScreenClosed = { }
            }
        }
        // The returned TypedArray belongs to the caller, who must recycle it once it has been
        // read.
        3 -> context.theme.obtainStyledAttributes(
            view.attrs,
            ThemeAttrs.bottomAttrs,
            0,
            0
        )
        4 -> if (view.touchscreenAvailable) {
            VideoMobileCollectionView(context)
        } else {
            DefaultVideoCollectionView(context, null)
        }
        5 -> if (view.touchscreenAvailable) {
            VideoOptionsView(context)
        } else {
            NoOpVideoOptionsView(context, null, 0).apply {
                screenClosedCallback = {}
                cdnSelectedCallback = {}
                qualitySelectedCallback = {}
            }
        }
        else -> {
            // Index 1 of the view's typed array is read as an Int, defaulting to 0, and widened to
            // Long for the manager.
            val attributeValue = view.typedArrayOf.getInt(1, 0).toLong()
            val controlView = view.binding.playerControlView
            val localPlayerView = view.binding.localPlayerView
            // If the check below fails, castContext stays null and the manager is built without
            // one.
            var castContext: kz.b_2? = null
            // The cast context is only used when Play Services are available on a touchscreen device
            if (sz.e_2.d.d(context, sz.f_2.a) == 0 && view.touchscreenAvailable) {
                j0_2.f("Must be called from the main thread.")
                // An existing shared cast context is wrapped in an already finished task.
                // Otherwise a new one is built through Tasks.call from the cast options that the
                // provider gives for the application context.
                val task: Task<*> = if (kz.b_2.o == null) {
                    val applicationContext = context.applicationContext
                    val provider = kz.b_2.e(applicationContext)
                    val castOptions = provider.getCastOptions(applicationContext)
                    val castRegistry = pz.r_2(applicationContext)
                    val castBinding = zzbf(applicationContext, a0_2.d(applicationContext), castOptions, castRegistry)
                    Tasks.call(r_2.INSTANCE, d0_2(applicationContext, castOptions, provider, castBinding, castRegistry))
                } else {
                    Tasks.forResult(kz.b_2.o)
                }
                castContext = task.result as kz.b_2
            }
            VideoPlayerManager(
                context,
                controlView,
                localPlayerView,
                castContext,
                view.touchscreenAvailable,
                attributeValue
            )
        }
    }
}
