/*
 * A single Function1 class that holds six captured values and a switchId. invoke chooses its
 * behaviour from switchId and casts the captures and the receiver to the types that branch needs.
 * A mismatched switchId or wrong argument order therefore fails with ClassCastException only when
 * invoked, not at construction. Branches 0 to 3 return Unit. Every other switchId returns whatever
 * BlazeVideosInlinePlayer.e returns.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.n1_2
import androidx.lifecycle.y_2
import app.sdk.internal.ConstructorEntity
import b2.g_2
import blazewidget.BlazeWidgetContext
import com.ixsafen.fenrinex.features.videos.inline.BlazeVideosInlinePlayer
import app.listing.ui.DispatchLambda
import playlist.n0_2
import app.layout.f1_2
import app.layout.q0_2
import app.layout.t0_2
import app.consent2.w_2
import l0.q_2
import l0.r1_2
import l0.s_2
import app.home.widgets.ConstraintBlock
import app.home.widgets.LazyItemContent
import app.home.widgets.TaskRunner
import lazyitems.KeyedItemContent
import app.coroutine3.i4_2
import app.coroutine3.j4_2
import q3.a0_2
import q3.m_2
import r1.e1_2
import relatedcontent.RelatedContentItem
import app.eventdetails.SpreadConstraint
import tasks.TaskScheduler
import zf0.d0_2

class ComposeLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val switchId: Int
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        return when (switchId) {
            // The receiver must be a LazyListScope. Entries are added in a fixed order: the grid
            // and carousel entries are keyed by their models' a_5 cast to String, and the
            // related-content entry uses the constant key "video_related_content".
            0 -> {
                val gridModel = first as w_2
                val carouselModel = second as w_2
                val widgetScoreContext = third as BlazeWidgetContext
                val onBlazeCarouselItemClick = fourth as Function1<*, *>
                val blazeColors = fifth as r1_2
                val blazeWidgetDimensions = sixth as AccountServiceMessageCompanion
                val scope = receiver as LazyListScope
                LazyListScope.q(
                    scope,
                    gridModel.a_5 as String,
                    g_2(KeyedItemContent(gridModel, 7), true, 1581829241),
                    2
                )
                LazyListScope.t(
                    scope,
                    carouselModel.a_5 as String,
                    g_2(LazyItemContent(2, onBlazeCarouselItemClick, carouselModel), true, -951795835),
                    2
                )
                LazyListScope.q(
                    scope,
                    "video_related_content",
                    g_2(RelatedContentItem(blazeColors, widgetScoreContext, blazeWidgetDimensions, 3), true, 714747504),
                    2
                )
                Unit
            }
            // Places each child in turn. childDataList must hold at least as many entries as
            // placeables. For example, 3 placeables read indices 0, 1 and 2, and a shorter list
            // throws IndexOutOfBoundsException.
            1 -> {
                val placeables = first as Array<Placeable?>
                val childDataList = second as List<*>
                val outerWrapperScope = third as t0_2
                val width = fourth as kotlin.jvm.internal.e0_2
                val height = fifth as kotlin.jvm.internal.e0_2
                val contentAlignment = sixth as s_2
                val scope = receiver as f1_2
                placeables.size.let { size ->
                    for (index in 0..<size) {
                        q_2.b(
                            scope,
                            placeables[index] as Placeable,
                            childDataList[index] as q0_2,
                            outerWrapperScope.layoutDirection,
                            width.a,
                            height.a,
                            contentAlignment.a
                        )
                    }
                }
                Unit
            }
            // The receiver is a semantics receiver. The m_2.v action labelled modifierName is
            // always added. One more action is added depending on the sheet's current value.
            2 -> {
                val sheetState = first as i4_2
                val modifierName = second as String
                val painterName = third as String
                val titleName = fourth as String
                val maximumContent = fifth as Function0<*>
                val leadingElement = sixth as d0_2
                val semantics = receiver as a0_2
                val clickAction = TaskRunner(24, maximumContent)
                semantics.a(m_2.v, q3.a_2(modifierName, clickAction))
                val anchoredState = sheetState.c
                val value = (anchoredState.g as e1_2).value as j4_2
                val partiallyExpanded = j4_2.PartiallyExpanded
                // When the sheet currently sits at PartiallyExpanded, the m_2.t action is added
                // under painterName.
                if (value == partiallyExpanded) {
                    semantics.a(
                        m_2.t,
                        q3.a_2(
                            painterName,
                            DispatchLambda(sheetState, leadingElement, sheetState, 15)
                        )
                    )
                } else if (anchoredState.g().a.containsKey(partiallyExpanded)) {
                    semantics.a(
                        m_2.u,
                        q3.a_2(
                            titleName,
                            ConstructorEntity(16, sheetState, leadingElement)
                        )
                    )
                }
                Unit
            }
            // Builds six l4.g_2 from the six strings and passes the array through fh0.b_2.M. The
            // six results are read back by index 0 to 5, so M's result must hold at least six
            // entries.
            3 -> {
                val params = arrayOfNulls<l4.g_2>(6)
                val firstName = first as String
                val secondName = second as String
                val thirdName = third as String
                val fourthName = fourth as String
                val fifthName = fifth as String
                val sixthName = sixth as String
                val scope = receiver as l4.q_2
                params[0] = l4.g_2(firstName)
                params[1] = l4.g_2(secondName)
                params[2] = l4.g_2(thirdName)
                params[3] = l4.g_2(fourthName)
                params[4] = l4.g_2(fifthName)
                params[5] = l4.g_2(sixthName)
                val paramIds = fh0.b_2.M(params)
                val firstParam = paramIds[0] as l4.g_2
                val secondParam = paramIds[1] as l4.g_2
                val thirdParam = paramIds[2] as l4.g_2
                val fourthParam = paramIds[3] as l4.g_2
                val fifthParam = paramIds[4] as l4.g_2
                val sixthParam = paramIds[5] as l4.g_2
                // The first, second and sixth entries get TaskScheduler blocks 25, 26 and 27.
                scope.c(firstParam, TaskScheduler(25))
                scope.c(secondParam, TaskScheduler(26))
                // The third entry references the first, the fourth references the third, and the
                // fifth references both the fourth and the sixth. All six exist before any c call,
                // so the fifth can refer to the sixth before that one is registered.
                scope.c(thirdParam, ConstraintBlock(firstParam, 9))
                scope.c(fourthParam, ConstraintBlock(thirdParam, 10))
                scope.c(fifthParam, SpreadConstraint(fourthParam, sixthParam, 1))
                scope.c(sixthParam, TaskScheduler(27))
                Unit
            }
            else -> {
                // Any switchId outside 0 to 3 lands here. All six captures and the receiver are
                // forwarded, and BlazeVideosInlinePlayer.e's result is returned unchanged.
                BlazeVideosInlinePlayer.e(
                    first as hi.a_2,
                    second as uf.b_2,
                    third as BlazeVideosInlinePlayer,
                    fourth as Context,
                    fifth as y_2,
                    sixth as n1_2,
                    receiver as n0_2
                )
            }
        }
    }
}
