/*
 * Bundles many unrelated two-argument callbacks into one class and picks the branch by the integer
 * fixed at construction. Most branches cast the first argument to the composer type r1.l_2 and
 * then do one of two things: render a single composable, or run the O/R check before rendering.
 * Other branches build small lists from position values, turn standings into a map, resolve a
 * serializer or set a flag. Each branch casts its arguments to the types it expects, so a kind
 * called with the wrong argument types throws ClassCastException. Kinds outside 0 to 28 fall
 * through to an equality test between two WidgetViewModel entries.
 */
package app.lazy

import app.animation.StandingsClassification
import app.callbacks.BravaTorComponents
import app.collections2.RaceComposables
import app.compose3.ContentPreview
import app.dispatch4.IndexedListFunction
import app.motion.AnimatedValue
import app.node.FlagHolder
import app.shared.HashUtils
import app.state.AnimationScope
import app.ui.util.renderCategorySections
import app.ui3.ItemContext
import app.util2.CoroutineUtils
import app.util2.CtaStyleUtils
import app.util4.UtilityBase
import app.util8.AppHelpers
import app.video.ui.ComposableUtils
import app.video.ui.RaceCategoryComposables
import app.video.ui.VideoWidgets
import app.video.ui.YearSectionComposables
import app.widgets.WidgetViewModel
import kotlin.reflect.KClass
import ui.compose.SkeletonCard

// Two-argument callbacks; [kind] selects which one runs.
class EventKind2(val kind: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored.
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Every branch of the when either returns or throws, so only kinds outside 0..28 reach the
     * entry comparison after it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as CollectorScope
                val index = p2 as Int
                // A new EventQueue is built on each call around the value returned by
                // com.bumptech.glide.c_2.e(1).
                val shared = com.bumptech.glide.c_2.e(1)
                return EventQueue(shared)
            }
            1 -> {
                val useItemContext = p1 as ItemContext
                val currentOwner = p2 as ItemOwner
                // Slot 0 receives k() of the position's index and slot 1 k() of its offset, and
                // the two-slot array is then handed to UtilityBase.listOfNonEmpty.
                val bothPresent = arrayOfNulls<Int>(2)
                val scope = currentOwner.position
                bothPresent[0] = scope.index.k()
                bothPresent[1] = scope.offset.k()
                return UtilityBase.listOfNonEmpty(bothPresent)
            }
            2 -> {
                val c = p1 as ItemContext
                val v = p2 as AnimatedValue
                // The cast to Float? lets a null current value come back as null instead of
                // throwing.
                val value = v.state.current() as Float?
                return value
            }
            3 -> {
                val memo = p1 as r1.l_2
                val callbacks = p2 as Int
                // Kinds 3, 4, 8, 11, 12 and 25 to 28 share this shape: one composable is called
                // with r1.f_2.G(1) and the composer, with no O/R check around it.
                CtaStyleUtils.Content(r1.f_2.G(1), memo)
                return Unit
            }
            4 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                renderCategorySections(r1.f_2.G(1), memo)
                return Unit
            }
            5 -> {
                val c = p1 as ItemContext
                val standing = p2 as StandingsClassification
                val result = standing.toMap()
                // An empty map becomes null, so callers get null rather than an empty map when the
                // standing converts to no entries.
                return if (result.isEmpty()) null else result
            }
            6, 7 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                // O receives bit 0 of version and whether the low two bits differ from 2, so
                // version 3 gives 1 and true while version 2 gives 0 and false; R runs only when O
                // returns false.
                val impl = memo as r1.g0_2
                // Nothing to draw; only skip the group when the inputs are unchanged.
                if (!impl.O(version and 1, (version and 3) != 2)) {
                    impl.R()
                }
                return Unit
            }
            8 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                BravaTorComponents.Content(r1.f_2.G(1), memo)
                return Unit
            }
            9 -> {
                val parent = p1 as zf0.d0_2?
                // The second argument has no possible value, so this cast always throws.
                p2 as Nothing
            }
            10 -> {
                val composer = p1 as r1.l_2
                val version = p2 as Int
                // Unlike the other single-composable kinds, this one passes r1.f_2.G(7) instead of
                // G(1).
                HashUtils.Content(r1.f_2.G(7), composer)
                return Unit
            }
            11 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                SkeletonCard(r1.f_2.G(1), memo)
                return Unit
            }
            12 -> {
                val composer = p1 as r1.l_2
                val flags = p2 as Int
                AppHelpers.ComposePlaceholder(r1.f_2.G(1), composer)
                return Unit
            }
            13 -> {
                p1 as ItemContext
                p2 as AnimationScope
                val parent = arrayOfNulls<Any?>(3)
                parent[0] = (p2.position.index as r1.b1_2).k()
                // The offset goes through CoroutineUtils.clamp with bounds -0.5 and 0.5 before it
                // is stored, and slot 2 holds p2.count().
                parent[1] = CoroutineUtils.clamp((p2.position.offset as r1.a1_2).k(), -0.5f, 0.5f)
                parent[2] = p2.count()
                return UtilityBase.listOfNonEmpty(parent)
            }
            14 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                // The !! turns a null from pf0.a_2.S into a NullPointerException, so G never
                // receives a null serializer; this kind pairs IndexedListFunction with index 6.
                val serializer = pf0.a_2.S(zg0.c_2.a, types, true)!!
                return pf0.a_2.G(clazz, serializer, IndexedListFunction(types, 6))
            }
            15 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                val serializer = pf0.a_2.S(zg0.c_2.a, types, true)!!
                val generated = pf0.a_2.G(clazz, serializer, IndexedListFunction(types, 7))
                // Kind 15 repeats kind 14 with IndexedListFunction index 7 and passes a non-null
                // result through nw.e_2.x, while a null from G stays null.
                return if (generated != null) nw.e_2.x(generated) else null
            }
            16, 17 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                val impl = memo as r1.g0_2
                // Nothing to draw; only skip the group when the inputs are unchanged.
                if (!impl.O(version and 1, (version and 3) != 2)) {
                    impl.R()
                }
                return Unit
            }
            18 -> {
                val holder = p1 as FlagHolder
                // The second argument is only cast, and null passes that cast, so every call marks
                // the holder pending and returns Unit.
                val unit = p2 as Unit?
                holder.pending = true
                return Unit
            }
            19 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                val impl = memo as r1.g0_2
                // Kinds 19 to 24 come in identical pairs: 19 and 20 show the preview, 21 and 22
                // the separator, 23 and 24 the content. Each draws only when O returns true and
                // calls R otherwise.
                if (impl.O(version and 1, (version and 3) != 2)) {
                    ContentPreview.ShowPreview(0, memo)
                } else {
                    impl.R()
                }
                return Unit
            }
            20 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                val impl = memo as r1.g0_2
                if (impl.O(version and 1, (version and 3) != 2)) {
                    ContentPreview.ShowPreview(0, memo)
                } else {
                    impl.R()
                }
                return Unit
            }
            21 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                val impl = memo as r1.g0_2
                if (impl.O(version and 1, (version and 3) != 2)) {
                    RaceComposables.Separator(false, memo, 6, 0)
                } else {
                    impl.R()
                }
                return Unit
            }
            22 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                val impl = memo as r1.g0_2
                if (impl.O(version and 1, (version and 3) != 2)) {
                    RaceComposables.Separator(false, memo, 6, 0)
                } else {
                    impl.R()
                }
                return Unit
            }
            23 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                val impl = memo as r1.g0_2
                if (impl.O(version and 1, (version and 3) != 2)) {
                    ComposableUtils.renderContent(0, memo)
                } else {
                    impl.R()
                }
                return Unit
            }
            24 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                val impl = memo as r1.g0_2
                if (impl.O(version and 1, (version and 3) != 2)) {
                    ComposableUtils.renderContent(0, memo)
                } else {
                    impl.R()
                }
                return Unit
            }
            25 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                RaceCategoryComposables.Content(r1.f_2.G(1), memo)
                return Unit
            }
            26 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                YearSectionComposables.LoadingPlaceholder(r1.f_2.G(1), memo)
                return Unit
            }
            27 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                VideoWidgets.LoadingPlaceholder(r1.f_2.G(1), memo)
                return Unit
            }
            28 -> {
                val memo = p1 as r1.l_2
                val version = p2 as Int
                ComposableUtils.renderContent(r1.f_2.G(1), memo)
                return Unit
            }
        }

        // Two placeholders are never equal. Two selected entries compare by item, and any other
        // pair counts as equal only when both are the same Entry subclass, so a Placeholder
        // against a Selected gives false.
        val left = p1 as WidgetViewModel.Entry
        val right = p2 as WidgetViewModel.Entry
        if (left is WidgetViewModel.Entry.Placeholder && right is WidgetViewModel.Entry.Placeholder) {
            return false
        } else if (left is WidgetViewModel.Entry.Selected && right is WidgetViewModel.Entry.Selected) {
            return left.item == right.item
        } else {
            return left::class == right::class
        }
    }
}
