/*
 * Packs a tag number and two untyped values into one zero-argument function, so many small
 * callbacks can share a single class. Nothing runs at construction; each invoke casts the two
 * values to the types its tag expects and then either builds a result object, such as a header,
 * route, filter or event, or passes data on to a captured callback or tracker. Since the casts
 * happen only on invoke, a value of the wrong type fails when the function is called, not when it
 * is created.
 */
package action

import account.AccountHeader
import account.AccountViewModel
import account.LoggedInHeader
import account.LoggedOutHeader
import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import categories.CategoryCard
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget
import com.ixsafen.fenrinex.widgets.ui.WidgetItemCustomView
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.sso_domain.entity.UserSession
import content.Clip
import content.Video
import dates.now
import detail.DetailFilters
import detail.DetailHeader
import detail.DetailState
import detail.ItemDetail
import effects.LaunchWithContext
import events.SeasonViewEvent
import events.VideoViewEvent
import feed.FeedEntry
import feed.VideoCard
import filters.FilterData
import kotlin.jvm.internal.Ref
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.descriptors.SerialDescriptor
import media.ContentSource
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import playlist.PlayerRoute
import playlist.PlayerViewModel
import playlist.PlaylistArgs
import playlist.PlaylistRoute
import playlist.PlaylistViewModel
import playlist.VideoArgs
import promos.PromoItem
import tiles.TileCard
import tiles.TileEntry
import titles.TitleFormatter
import videos.OpenContent
import videos.OpenLink
import videos.SelectCategory
import videos.SelectVideo
import videos.ShowVideoDate
import videos.VideosViewModel
import web.WebDestination
import webconfig.WebOptions

// Runs one of several small actions, chosen by [kind], on the two captured values.
class DeferredAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {

    /**
     * Always uses tag 15, which runs the action only while the owner's lifecycle is at least
     * RESUMED; in any other state the call does nothing and returns Unit.
     */
    constructor(owner: LifecycleOwner, action: () -> Any?) : this(15, owner, action)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch casts with as, so a value that is not the type that branch expects throws
        // ClassCastException on invoke; any tag without its own branch, 29 or a negative number
        // alike, falls through to the WebDestination at the end.
        return when (kind) {
            // The callback's own result is dropped and Unit returned, as in the other forwarding
            // branches below.
            0 -> {
                (first as (Any?) -> Any?).invoke(second)
                Unit
            }
            1 -> {
                val source = first as ItemDetail
                val state = second as DetailState
                // The title comes from the item together with the state's period, while the name
                // is taken from the item unchanged.
                val title = TitleFormatter.format(source.item, state.period)
                val name = source.item.name
                DetailHeader(title, name)
            }
            2 -> {
                val data = first as FilterData
                val state = second as DetailState
                val items = data.items
                val filter = data.filter
                // Only the label depends on the state, looked up by its current category; items
                // and filter pass through from data as they are.
                val label = data.labels.labelFor(state.category)
                DetailFilters(items, filter, label)
            }
            3 -> {
                val contentState = first as State<o0.h_2>
                val listState = second as o0.v_2
                // Reads the State's value when invoke runs, so the result uses the content current
                // at that moment, not at construction; branch 11 follows the same steps for the
                // grid state.
                val content = contentState.value
                val range = listState.d.f.value
                val keyIndexMap = a9.s_2(range, content)
                o0.i_2(listState, content, keyIndexMap)
            }
            4 -> {
                val widget = first as BlazeBaseWidget
                BlazeBaseWidget.d(second as BlazeWidgetLayout, widget)
                Unit
            }
            5 -> WidgetItemCustomView.a(first as Context, second as WidgetItemCustomView)
            6 -> Http2Connection.ReaderRunnable.c(first as Http2Connection, second as Http2Stream)
            7 -> Http2Connection.ReaderRunnable.a(first as Http2Connection, second as Ref.ObjectRef<*>)
            8 -> {
                val onAction = first as (Any?) -> Any?
                val context = second as Context
                onAction(LaunchWithContext(context))
                Unit
            }
            9 -> {
                val session = first as UserSession
                val viewModel = second as AccountViewModel
                val header: AccountHeader
                // Only a logged-in session reads the profile; a missing profile, name or nickname
                // gives empty strings, so LoggedInHeader always gets non-null text, while every
                // logged-out session gets the same LoggedOutHeader object.
                if (session.isLoggedIn()) {
                    val fullName = viewModel.currentState().profile?.fullName() ?: ""
                    val nickname = viewModel.currentState().profile?.nickname ?: ""
                    header = LoggedInHeader(fullName, nickname)
                } else {
                    header = LoggedOutHeader
                }
                header
            }
            10 -> {
                val text = first as f2.h_2
                val metrics = second as f2.d_2
                p0.i1(text, ye0.s_2.a, metrics)
            }
            11 -> {
                val contentState = first as State<q0.o>
                val gridState = second as q0.z_2
                val content = contentState.value
                val range = (gridState.d.f as p0.p0_2).value
                val keyIndexMap = a9.s_2(range, content)
                q0.p_2(gridState, content, keyIndexMap)
            }
            12 -> {
                val serialName = first as String
                val serializer = second as qg0.g_2
                fc.a_2.s(serialName, sg0.c_2.c, arrayOf<SerialDescriptor>(), qg0.f_2(serializer, 0))
            }
            13 -> {
                val guard = first as q40.g_2
                val callback = second as r1.o1_2
                // The callback runs only when the value read from guard.b is 0; any other value
                // skips it, and Unit is returned either way.
                if ((guard.b as b2.a_2).get() == 0) {
                    callback.invoke()
                }
                Unit
            }
            14 -> {
                val set = first as a0.r0_2
                val recorder = second as r1.q_2
                val elements = set.b
                val metadata = set.a
                // metadata holds one long per group of eight slots; lastIndex is the last group
                // scanned, and with fewer than two longs it is negative and nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Each long holds eight control bytes; a group is skipped when none marks a full slot.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For groups before lastIndex the difference is negative, its inverse
                            // is non-negative and the shift gives 0, so count is 8; at group ==
                            // lastIndex the inverse is -1, the shift gives 1 and count is 7, so
                            // only seven slots of the last group are read.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (index in 0 until count) {
                                // A low byte below 128 means its top bit is clear, and that slot's
                                // element sits at group * 8 + index; for group 2, index 3 that is
                                // element 19.
                                if ((slots and 0xffL) < 128L) {
                                    recorder.z(elements[(group shl 3) + index])
                                }
                                slots = slots shr 8
                            }
                            // A count other than 8 occurs only at the last group, so the scan ends
                            // once that group is done.
                            if (count != 8) {
                                break
                            }
                        }
                        // Needed for a last group skipped by the mask test, which never reaches
                        // the count check above.
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                Unit
            }
            15 -> {
                // Lifecycle.State is compared by enum order, so only RESUMED runs the action,
                // while CREATED, STARTED, INITIALIZED or DESTROYED skip it.
                val owner = first as LifecycleOwner
                val action = second as () -> Any?
                if (owner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    action()
                }
                Unit
            }
            16 -> {
                val onAction = first as (Any?) -> Any?
                val clip = second as Clip
                val id = clip.id
                val playlistId = clip.playlistId()
                // A clip with no playlist id sends -1L instead of null.
                onAction(PlaylistArgs(id, playlistId ?: -1L))
                Unit
            }
            17 -> {
                val args = first as PlaylistArgs
                val viewModel = second as PlaylistViewModel
                // Combines the args' id with the view model's selected index read at invoke time,
                // and always names the collection as the playlist args.playlistId.
                PlaylistRoute(
                    args.id,
                    viewModel.selectedIndex.value,
                    CollectionType.ByPlaylist(args.playlistId, true)
                )
            }
            18 -> {
                val args = first as VideoArgs
                val viewModel = second as PlayerViewModel
                val id = args.id
                val playlistId = args.playlistId
                val title = args.title
                // Index, count and autoplay flag are read from the view model when the action
                // runs; id, playlist and title come from the args, and PlayerRoute takes them in a
                // different order from how they are read.
                val currentIndex = viewModel.currentIndex.value
                val totalCount = viewModel.totalCount.value
                val autoplayEnabled = viewModel.autoplayEnabled.value
                PlayerRoute(currentIndex, totalCount, playlistId, id, title, autoplayEnabled)
            }
            // Only the promo link's URL reaches the callback, not the promo itself.
            19 -> {
                (first as (Any?) -> Any?).invoke((second as PromoItem).link.url)
                Unit
            }
            20 -> {
                (first as (Any?) -> Any?).invoke((second as TileCard).tile.id)
                Unit
            }
            21 -> {
                // The callback gets three arguments: the entry's id, kind and title, in that
                // order.
                val onTile = first as (Any?, Any?, Any?) -> Any?
                val entry = second as TileEntry
                onTile(entry.id, entry.kind, entry.title)
                Unit
            }
            22 -> {
                val value = first as String?
                val tracker = second as AnalyticsTracker
                // A null value tracks nothing; otherwise the event pairs the value with the
                // current year as text.
                if (value != null) {
                    val year = LocalDateTime.now().year.toString()
                    tracker.track(SeasonViewEvent(year, value))
                }
                Unit
            }
            23 -> {
                val entry = first as FeedEntry
                val source = second as ContentSource
                // entry.value must be a String here; any other type throws ClassCastException on
                // invoke.
                val id = entry.value as String
                OpenContent(id, source)
            }
            24 -> OpenLink(first as String, second as String)
            25 -> {
                val onAction = first as (Any?) -> Any?
                val video = (second as VideoCard).video
                onAction(SelectVideo(video))
                Unit
            }
            26 -> {
                val onAction = first as (Any?) -> Any?
                val category = (second as CategoryCard).category
                onAction(SelectCategory(category))
                Unit
            }
            27 -> {
                val tracker = first as AnalyticsTracker
                val video = second as Video
                val id = video.id
                val durationSeconds = video.durationSeconds
                // Each invoke tracks one VideoViewEvent with the video's id and its duration in
                // seconds.
                tracker.track(VideoViewEvent(id, durationSeconds))
                Unit
            }
            28 -> {
                val video = first as Video
                val viewModel = second as VideosViewModel
                val id = video.id
                val formatter = viewModel.dateFormatter
                val durationSeconds = video.durationSeconds
                val publishDate = video.publishDate
                // The date text is built by the view model's formatter from id, duration and
                // publish date, and is returned together with the id.
                val text = formatter.format(id, durationSeconds, publishDate)
                ShowVideoDate(id, text)
            }
            else -> WebDestination(first as String, second as WebOptions)
        }
    }
}
