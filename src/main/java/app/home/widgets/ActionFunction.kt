/*
 * Wraps many unrelated one-argument operations in a single function object, chosen by the
 * `caseIndex` fixed at construction. `invoke` casts its argument to the type that case expects and
 * either returns a new value or does a side effect and returns `Unit`. Case 0 builds a cached fade
 * draw for a `CacheDrawScope` and hands the actual drawing to `DrawFunction`. Other cases pick a
 * category, fill a lazy list, register navigation screens, run a callback, wrap numbers in
 * `AnimationVector1D`, or forward to OneSignal methods. Passing an argument of the wrong type
 * throws `ClassCastException`.
 */
package app.home.widgets

import android.content.Context
import android.webkit.WebView

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavGraphBuilder

import categories.Category

import com.onesignal.notifications.NotificationsModule

import detailnav.DetailRoutes
import detailnav.DetailScreens
import mainnav.MainRoutes
import mainnav.MainScreens
import nav.addScreen

import org.json.JSONObject

import rows.RowItemLambdas
import theme.FadeColor

class ActionFunction(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    /**
     * The result depends only on `caseIndex` and `obj`, and the function object keeps no state
     * between calls.
     */
    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val cacheScope = obj as CacheDrawScope
                // Horizontal fade from the base colour to transparent, mirrored for RTL layouts
                val colorStops = arrayOf(
                    0.0f to FadeColor,
                    1.0f to FadeColor.copy(alpha = 0.0f),
                )
                // Compose treats an infinite x as the right edge of the draw area, so in RTL the
                // gradient starts at the right edge and fades leftward.
                val startX = if (cacheScope.layoutDirection == LayoutDirection.Ltr) 0.0f else Float.POSITIVE_INFINITY
                // The gradient ends short of the far edge by the fade-width value scaled by
                // density. If that value is 24, the width is 400px and density is 2, endX is 400 -
                // 48 = 352 in LTR and 48 in RTL.
                val endX = if (cacheScope.layoutDirection == LayoutDirection.Ltr) {
                    cacheScope.size.width - cacheScope.density * f4.h_2.b(EventBarDimens.fadeWidth)
                } else {
                    f4.h_2.b(EventBarDimens.fadeWidth) * cacheScope.density
                }
                val brush = Brush.horizontalGradient(*colorStops, startX = startX, endX = endX)
                // The fill starts this far above the bottom edge. With a height of 200px, density
                // 2 and an inset of 20, top is 160, giving a 40px strip.
                val top = cacheScope.size.height - cacheScope.density * FadeOverlayDimens.inset
                @Suppress("UNCHECKED_CAST")
                val drawBehind = DrawFunction(brush, Offset(0.0f, top).packedValue, 0) as DrawScope.() -> Unit
                // Brush and offset are computed here in the cache block, so they are recomputed
                // only when the cache is invalidated, not on every draw.
                return cacheScope.onDrawBehind(drawBehind)
            }

            // Cases 2, 3 and 6–20 pass the argument through to the OneSignal methods unchanged and
            // return whatever those methods return.
            3 -> return NotificationsModule.a(obj as j60.b_2)
            2 -> return NotificationsModule.b(obj as j60.b_2)
            7 -> return com.onesignal.core.internal.application.impl.b_2.i(obj as m60.e_2)
            6 -> return com.onesignal.core.internal.application.impl.b_2.b(obj as m60.e_2)
            5 -> {
                // Each element is cast to `Category`. For types [1, 3, 3] the first type-3 entry
                // is returned, and for [1, 2] the first element is returned. An empty list makes
                // `first()` throw `NoSuchElementException`.
                val categories = obj as List<*>
                // Prefer the category of type 3, otherwise fall back to the first one
                val match = categories.firstOrNull { (it as Category).type == 3 } as Category?
                return match ?: categories.first() as Category
            }

            // Cases 4 and 1 both add five placeholder rows and differ only in the item content
            // lambda used.
            4 -> {
                val scope = obj as LazyListScope
                scope.items(count = 5, itemContent = RowItemLambdas.loadingItem)
                return Unit
            }

            1 -> {
                val scope = obj as LazyListScope
                scope.items(count = 5, itemContent = EventUiSingletons.loadingItem)
                return Unit
            }

            8 -> return com.onesignal.core.internal.application.impl.b_2.g(
                obj as com.onesignal.core.internal.application.impl.c_2
            )
            9 -> return com.onesignal.debug.internal.logging.b_2.a(obj as e70.c_2)
            10 -> return com.onesignal.debug.internal.logging.b_2.b(obj as e70.c_2)
            13 -> return com.onesignal.internal.f_2.d(obj as Context)
            12 -> return com.onesignal.internal.f_2.g(obj as a90.f_2)
            11 -> return com.onesignal.internal.f_2.f(obj as e70.c_2)
            15 -> return com.onesignal.location.internal.permissions.b_2.a(
                obj as com.onesignal.location.internal.permissions.a_2
            )
            14 -> return com.onesignal.location.internal.permissions.b_2.b(
                obj as com.onesignal.location.internal.permissions.a_2
            )
            16 -> return com.onesignal.location.internal.permissions.b_2.b.a(
                obj as com.onesignal.location.internal.permissions.a_2
            )
            18 -> return com.onesignal.session.internal.session.impl.c_2.a(obj as j90.a_2)
            17 -> return com.onesignal.session.internal.session.impl.c_2.c(obj as j90.a_2)
            20 -> return com.onesignal.user.internal.backend.impl.b_2.b(obj as JSONObject)
            19 -> return com.onesignal.user.internal.backend.impl.b_2.a(obj as m90.g_2)
            21 -> {
                val builder = obj as NavGraphBuilder
                // The root screen and three detail route/screen pairs are all registered on the
                // same builder, and the case returns `Unit`.
                addScreen(builder, MainRoutes.root, MainScreens.root)
                com.bumptech.glide.d_2.p0(builder, DetailRoutes.main, DetailScreens.main)
                com.bumptech.glide.d_2.p0(builder, DetailRoutes.secondary, DetailScreens.secondary)
                com.bumptech.glide.d_2.p0(builder, DetailRoutes.tertiary, DetailScreens.tertiary)
                return Unit
            }

            // Cases 22–26 only cast the argument, so they fail on a wrong type and otherwise do
            // nothing.
            22 -> {
                obj as WebView
                return Unit
            }

            23 -> {
                obj as String
                return Unit
            }

            24 -> {
                obj as String
                return Unit
            }

            25 -> {
                obj as String
                return Unit
            }

            26 -> {
                obj as d0.j_2
                return Unit
            }

            // Runs the supplied callback and discards its result.
            27 -> {
                (obj as () -> Any?).invoke()
                return Unit
            }

            // Case 28 expects a `Float`. Any other unlisted index, including negatives, expects an
            // `Int`, so 5 becomes 5.0f.
            28 -> return AnimationVector1D(obj as Float)
            else -> return AnimationVector1D((obj as Int).toFloat())
        }
    }
}
