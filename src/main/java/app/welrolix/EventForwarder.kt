/*
 * Adapts one untyped callback into the many typed handlers that UI and client setup code expects.
 * Each instance is fixed to a case number when it is built. Every invoke casts its argument to
 * that case's type, usually wraps it in an event object, and passes it on. Most cases discard the
 * callback's result and return Unit, while a few return the callback's result or a helper's.
 */
package app.welrolix

import app.account.NotificationsToggled
import androidx.navigation.NavGraphBuilder
import app.content4.ArticleEntity
import app.content4.ContentEntity
import app.content4.VideoEntity
import app.model2.SinglePromoEntity
import app.model2.WscMomentsEntity
import dorrolin.FilterTab
import dorrolin.FilterTabItem
import app.dorrolin.filter.OnDaySelected
import app.events.ui.TabSelected
import app.home.model.EventBarModel
import app.home.model.HomeMixContentEntity
import app.home.model.HomeNewsEntity
import app.home.model.QuickLinkEntity
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.MonitoringEvent
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.plugins.sse.SSEConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CodecsKt
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.UtcOffsetFormatKt
import schedule.ScheduleDay
import screens.OnScreenChanged
import app.webview.Intercept
import app.webview.Redirect
import app.webview.WebViewElementClick

/** Shared callback adapter; [caseIndex] selects how the argument is converted before it reaches [callback]. */
class EventForwarder(private val callback: (Any?) -> Any?, private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Picks the branch by caseIndex, and any index above 28 or below 0 falls to the else branch.
     * An argument of the wrong type, or null, makes the branch's cast throw before callback is
     * ever reached.
     */
    override fun invoke(entity: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                callback(OnSlimlineBarClick(entity as EventBarModel))
                Unit
            }
            1 -> {
                callback(OnViewMoreNewsClicked(entity as HomeNewsEntity))
                Unit
            }
            2 -> {
                // Only videos and articles produce an event. Any other ContentEntity subtype is
                // dropped silently, so callback is not called and Unit is still returned. Case 8
                // repeats this logic exactly.
                val content = entity as ContentEntity
                if (content is VideoEntity) {
                    callback(OnVideoClicked(content))
                } else if (content is ArticleEntity) {
                    callback(OnArticleClicked(content))
                }
                Unit
            }
            3 -> {
                callback(OnPromoClicked(entity as SinglePromoEntity))
                Unit
            }
            4 -> {
                callback(OnOpenWelroLixWelcome(entity as String))
                Unit
            }
            5 -> {
                callback(OnViewAllMomentsClicked(entity as WscMomentsEntity))
                Unit
            }
            6 -> {
                callback(OnOpenQuickLink(entity as QuickLinkEntity))
                Unit
            }
            7 -> {
                callback(OnViewMoreMixContentClicked(entity as HomeMixContentEntity))
                Unit
            }
            8 -> {
                val content = entity as ContentEntity
                if (content is VideoEntity) {
                    callback(OnVideoClicked(content))
                } else if (content is ArticleEntity) {
                    callback(OnArticleClicked(content))
                }
                Unit
            }
            9 -> {
                callback(NotificationsToggled(entity as Boolean))
                Unit
            }
            10 -> {
                callback(Intercept(entity as String))
                Unit
            }
            11 -> {
                callback(Redirect(entity as String))
                Unit
            }
            12 -> {
                callback(WebViewElementClick(entity as String))
                Unit
            }
            // Unlike its neighbours, this case returns whatever callback returns instead of Unit.
            13 -> callback(entity as Long)
            14 -> {
                callback(OnDaySelected(entity as ScheduleDay))
                Unit
            }
            15 -> {
                val tab = entity as FilterTab
                // The FilterTab must also be a FilterTabItem, or this second cast throws. Only its
                // key is forwarded.
                callback(TabSelected((tab as FilterTabItem).key))
                Unit
            }
            16 -> {
                val node = entity as i3.c2_2
                // Rejects with IllegalStateException any i3.c2_2 that is not an f0.p0_2, before
                // callback runs. The callback's result must then be a Boolean, or the cast throws.
                if (node !is f0.p0_2) {
                    throw IllegalStateException("Node is not a GestureNode instance")
                }
                callback(node.N) as Boolean
            }
            17 -> {
                callback(OnScreenChanged(entity as Int))
                Unit
            }
            18 -> {
                val snapshot = callback(entity as g2.m_2) as g2.g_2
                // The read of g2.o.d, the e call and the write back all happen while holding the
                // monitor of g2.o.c. Two threads running this case therefore cannot interleave and
                // lose an update. The snapshot produced by callback is returned afterwards.
                synchronized(g2.o.c) {
                    g2.o.d = g2.o.d.e(snapshot.g())
                }
                snapshot
            }
            19 -> {
                callback(entity as NavGraphBuilder)
                Unit
            }
            20 -> {
                callback(entity as Boolean)
                Unit
            }
            21 -> {
                callback(entity as String)
                Unit
            }
            22 -> {
                callback(entity as String)
                Unit
            }
            // Cases 23 through 28 and the else branch pass both the argument and callback to a
            // helper, and return its result unchanged.
            23 -> HttpClientConfig.b(entity, callback)
            24 -> MonitoringEvent.a(entity, callback)
            25 -> BuildersKt.w(callback, entity as SSEConfig)
            26 -> io.ktor.client.plugins.websocket.BuildersKt.l(callback, entity as WebSockets.Config)
            27 -> io.ktor.client.plugins.websocket.BuildersKt.o(callback, entity as HttpRequestBuilder)
            28 -> CodecsKt.a(callback, entity as mg0.a_2)
            else -> UtcOffsetFormatKt.k(callback, entity as DateTimeFormatBuilder)
        }
    }
}
