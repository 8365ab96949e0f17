/*
 * Runs one of many unrelated deferred computations, chosen by kind, on two captured values that
 * each branch casts to the types it expects. Some branches return a built value, such as session
 * details, a serial descriptor, a collection request, a name map or a header. Others act on their
 * arguments and return Unit. The three fields are read-only and nothing is cached, so every invoke
 * repeats its branch's work. Values of the wrong type fail their casts when invoke runs, not at
 * construction.
 */
package app.state2

import app.analytics.EventRoute
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import app.model2.SinglePromoEntity
import app.datetime.now
import com.ixsafen.fenrinex.extentions.blazeDeepCopy
import com.ixsafen.fenrinex.features.moments.widgets.base.BlazeBaseMomentsWidget
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle
import com.ixsafen.fenrinex.style.widgets.BlazeViewType
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common_domain.entity.CollectionType.ByPlaylist
import app.analytics3.Navigator
import app.workflow.t0_2
import kotlin.jvm.internal.Ref
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.descriptors.SerialDescriptor
import app.mvi.BaseViewModel
import app.animation.j1
import r1.l2_2
import r1.v0_2
import app.codec2.l0_2
import t9.s0_2
import app.flow.i1
import app.flow.p0_2
import app.serialization.impl.a1_2
import app.serialization.impl.f1_2
import app.dispatch9.CollectionRequest
import app.dispatch9.CollectionSource
import app.dispatch9.CollectionSourceItem
import app.dispatch9.CollectionViewModel
import app.welrolix.state.IndexedItem
import app.welrolix.state.ItemSelected
import app.welrolix.state.SelectableItem
import app.welrolix.state.SelectionViewModel
import app.event.Event
import home.screen.HomeAction
import home.screen.HomeViewModel
import home.screen.MyUpdatesHeader
import home.screen.UpdatesCountAction

/**
 * Deferred computation over two captured values; [kind] selects which computation runs.
 */
class SwitchThunk(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    /**
     * Builds a kind-4 thunk, with the annotated range as first and the handler as second.
     */
    constructor(textState: i1, first: t3.e_2<*>, second: t0_2) : this(4, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val event = first as Event?
                val navigator = second as Navigator
                // Navigation happens only when both the event and its id are non-null; otherwise
                // the branch just returns Unit.
                if (event != null) {
                    val id = event.id
                    if (id != null) {
                        // The year comes from LocalDateTime.now() when invoke runs, not when the
                        // thunk is built.
                        val year = LocalDateTime.now().year.toString()
                        navigator.navigate(EventRoute(year, id))
                    }
                }
                return Unit
            }
            1 -> {
                val entry = first as ScheduleEntry
                val viewModel = second as ScheduleViewModel
                // Only a SessionEntry passes this cast; any other ScheduleEntry throws here.
                val session = (entry as SessionEntry).session
                val event = viewModel.event
                return SessionDetails(session, event)
            }
            2 -> {
                val value = first as y3.w_2
                val state = second as v0_2<Any?>
                // state is written only when l0_2.b returns false for the two b fields or the c
                // fields differ. When both checks match, no write happens.
                if (!l0_2.b(value.b, (state.value as y3.w_2).b) ||
                    value.c != (state.value as y3.w_2).c
                ) {
                    state.value = value
                }
                return Unit
            }
            3 -> {
                val textState = first as i1?
                var result = second as t3.g_2
                // A null textState returns second unchanged.
                if (textState != null) {
                    val transforms = textState.c
                    val transformed: t3.g_2?
                    if (transforms.isEmpty()) {
                        transformed = textState.b
                    } else {
                        // Each transform runs once, in list order, on one shared p0_2 scope, so
                        // later transforms see earlier changes. For example, with two transforms,
                        // index 0 runs and then index 1, and scope.b after both becomes the new
                        // text.
                        val scope = p0_2(textState.b)
                        val size = transforms.size
                        for (index in 0 until size) {
                            (transforms[index] as (Any?) -> Any?).invoke(scope)
                        }
                        transformed = scope.b
                    }
                    // The result is stored back into textState so later calls start from it. A
                    // null result falls back to second for the return value.
                    textState.b = transformed
                    if (transformed != null) {
                        result = transformed
                    }
                }
                return result
            }
            4 -> {
                val range = first as t3.e_2<*>
                val uriHandler = second as t0_2
                val annotation = range.a as t3.m_2
                // A t3.l_2 annotation uses its listener when it has one and otherwise hands
                // annotation.a to uriHandler. An IllegalArgumentException from that call is caught
                // and dropped. A t3.k_2 annotation has no fallback, and any other annotation type
                // does nothing.
                if (annotation is t3.l_2) {
                    val listener = annotation.c
                    if (listener != null) {
                        listener.a.a(listener.b)
                    } else {
                        try {
                            uriHandler.a(annotation.a)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                } else if (annotation is t3.k_2) {
                    val listener = annotation.c
                    if (listener != null) {
                        listener.a.a(listener.b)
                    }
                }
                return Unit
            }
            5 -> {
                val widget = first as BlazeBaseMomentsWidget
                val context = second as Context
                BlazeBaseMomentsWidget.R
                // widget.i() runs before the widget's fields are read for the adapter arguments.
                widget.i()
                val onItemClick = j1(14, widget, context)
                val containerSizeProviderForAdapter: hi.b_2 = widget.containerSizeProviderForAdapter
                val widgetLayout: BlazeWidgetLayout = widget.widgetLayout
                val perItemStyleOverrides = widget.perItemStyleOverrides
                val itemListener = cg.a_2(widget, 2)
                val accessibilityIdentifierPrefix: String = widget.accessibilityIdentifierPrefix
                val viewType: BlazeViewType = widget.viewType
                val widgetId = (widget.viewModel as ze.n).p()
                return pi.b_2(
                    containerSizeProviderForAdapter, widgetLayout, perItemStyleOverrides, onItemClick, itemListener,
                    accessibilityIdentifierPrefix, viewType, widgetId
                )
            }
            6 -> {
                val widget = first as BlazeBaseMomentsWidget
                val style = second as BlazeIxneRenStyle
                BlazeBaseMomentsWidget.R
                val viewModel = widget.viewModel as ze.n
                viewModel.q = style.blazeDeepCopy()
                return Unit
            }
            7 -> {
                val serializer = first as ug0.a0_2<*>
                val serialName = second as String
                val values = serializer.a_5
                // The descriptor is sized to the count of values, then gets one element per enum
                // constant name, in the order of values. For example, three constants lead to
                // z_2(serialName, 3) and three calls to j.
                val descriptor: f1_2 = ug0.z_2(serialName, values.size)
                for (value in values) {
                    descriptor.j((value as Enum<*>).name, false)
                }
                return descriptor
            }
            8 -> {
                val serialName = first as String
                val serializer = second as a1_2<*>
                return fc.a_2.s(serialName, sg0.k_2.e, arrayOf<SerialDescriptor>(), ri.a_2(serializer, 19))
            }
            9 -> {
                val source = first as CollectionSource
                val viewModel = second as CollectionViewModel
                return CollectionRequest(
                    (source as CollectionSourceItem).id,
                    ByPlaylist(
                        (viewModel.playlistId.value as Number).toLong(),
                        viewModel.playlistOption.value as Boolean
                    )
                )
            }
            10 -> return (first as Regex).b(second as CharSequence)
            11 -> {
                val viewModel: BaseViewModel = first as SelectionViewModel
                // Only an IndexedItem passes, and its index becomes the ItemSelected sent to the
                // view model.
                val index = ((second as SelectableItem) as IndexedItem).index
                viewModel.onAction(ItemSelected(index))
                return Unit
            }
            12 -> {
                val descriptor = first as SerialDescriptor
                val json = second as vg0.d_2
                // A LinkedHashMap keeps names in element order, then in annotation order within
                // each element.
                val names: MutableMap<String, Int> = LinkedHashMap()
                json.a
                wg0.s_2.p(descriptor, json)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val annotations: Iterable<Any?> = descriptor.getElementAnnotations(index)
                    val jsonNamesList = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is vg0.v_2) {
                            jsonNamesList.add(annotation)
                        }
                    }
                    val jsonNames = ye0.m_2.X0(jsonNamesList) as vg0.v_2?
                    if (jsonNames != null) {
                        val suggestedNames: Array<String>? = jsonNames.names
                        if (suggestedNames != null) {
                            for (name in suggestedNames) {
                                // The wording "enum value" or "property" in the error depends only
                                // on whether the descriptor kind is sg0.j_2.b.
                                val entity = if (descriptor.kind == sg0.j_2.b) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A name already in the map throws qg0.n, whether it came from
                                // another element or earlier in the same element's list. For
                                // example, elements 0 and 2 both suggesting "id" throws while
                                // element 2 is processed.
                                if (names.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + entity + " " +
                                        descriptor.e(index) + " is already one of the names for " + entity + " " +
                                        descriptor.e((ye0.z_2.A(name, names) as Number).toInt()) + " in " +
                                        descriptor
                                    throw qg0.n(message)
                                }
                                names[name] = index
                            }
                        }
                    }
                }
                // With no suggested names on any element, ye0.s_2.a is returned instead of the
                // empty map.
                return if (names.isEmpty()) ye0.s_2.a else names
            }
            13 -> {
                (first as (Any?) -> Any?).invoke(second as SinglePromoEntity)
                return Unit
            }
            14 -> {
                val entryState: l2_2<Any?> = first as v0_2<Any?>
                val navigator: s0_2 = second as xk.f_2
                val value = entryState.value as t9.k_2?
                if (value != null) {
                    navigator.b().e(value, false)
                }
                return Unit
            }
            15 -> {
                (first as (Any?) -> Any?).invoke((second as yf.a1_2).a)
                return Unit
            }
            16 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
                return Unit
            }
            17 -> {
                val size = qa.a_2.w((first as b1.f_2).C((second as () -> Any?).invoke() as g3.w_2))
                return f4.j_2(size)
            }
            18 -> {
                val owner = first as x0.d_2
                val target = second as x0.g_2
                owner.d.invoke(target)
                return Unit
            }
            19 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                val activity = PendingIntent.getActivity(
                    context, text?.hashCode() ?: 0,
                    classification.intent, 201326592
                )
                // From SDK 34, the intent is sent with options built from
                // ActivityOptions.makeBasic(), and a PendingIntent.CanceledException is only
                // logged. Below 34, send() has no catch, so that exception reaches the caller of
                // invoke.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(j3.v0_2.c(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $activity error: $e")
                    }
                } else {
                    activity.send()
                }
                return Unit
            }
            else -> {
                // This branch also handles every kind above 19. The action must be an
                // UpdatesCountAction, and its count goes with the localized title into the header.
                val viewModel = first as HomeViewModel
                val action = second as HomeAction
                val title = viewModel.resources.context.getString(R.string.home_my_updates)
                val count = (action as UpdatesCountAction).count
                return MyUpdatesHeader(title, count)
            }
        }
    }
}
