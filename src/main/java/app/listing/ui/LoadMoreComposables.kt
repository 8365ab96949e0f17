package app.listing.ui

import androidx.compose.foundation.clickable
import actions.ActionCallback
import app.home.widgets.ClickCallback
import buttons.ActionButton
import com.fennovex.officialmotogp.R
import app.dispatch5.a1_2
import app.dispatch5.d1_2
import fab.FloatingButton
import app.layout.q0_2
import app.layout.t0_2
import icons.IconSingletons
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.coroutine3.g1_2
import app.coroutine3.h1
import androidx.compose.foundation.interaction.MutableInteractionSource

/** Load-more, click and layout lambdas bound to [action]; [kind] selects which one runs. */
class LoadMoreComposables(
    val kind: Int,
    val action: Function0<*>
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both values are read on every call, whatever the kind.
        val modifier = Modifier
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The mask 0x11 keeps bits 0 and 4. The result equals 16 only when bit 4 is set
                // and bit 0 is clear.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    // Kind 0 passes no modifier. Kind 1 passes modifier.wrapContentWidth() and 48 instead of
                    // 0.
                    ActionButton(c00.b_2.h(R.string.load_more_listing), null, false, null, null, action, composer, 0, 62)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    ActionButton(c00.b_2.h(R.string.load_more_listing), modifier.wrapContentWidth(), false, null, null, action, composer, 48,
                        60)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composerImpl = p2 as Composer
                composerImpl.startReplaceGroup(41363246)
                val actionChanged = composerImpl.changed(action)
                // The stored callback is rebuilt only when action differs or nothing was stored
                // yet, so later calls reuse it.
                var onClick = composerImpl.rememberedValue()
                if (actionChanged || onClick === empty) {
                    onClick = ClickCallback(9, action)
                    composerImpl.updateRememberedValue(onClick)
                }
                val result = modifier.clickable(onClick = onClick as () -> Unit)
                // Each X call in these branches is matched by one p(false). Kind 4 opens two and
                // closes two.
                composerImpl.endReplaceGroup()
                result
            }
            3 -> {
                val composer = p2 as Composer
                FloatingButton(48, modifier.padding(horizontal = 8f.dp), action, composer)
                Unit
            }
            4 -> {
                val composerImpl = p2 as Composer
                composerImpl.startReplaceGroup(-756081143)
                // The cast keeps null, which selects the remembered interaction source below.
                val indication = composerImpl.consume(a1_2.a) as d1_2?
                var interactionSource: MutableInteractionSource? = null
                // Without an indication a remembered interaction source is supplied instead.
                if (indication != null) {
                    composerImpl.startReplaceGroup(-1604682242)
                } else {
                    composerImpl.startReplaceGroup(-1604549624)
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = MutableInteractionSource()
                        composerImpl.updateRememberedValue(remembered)
                    }
                    interactionSource = remembered as MutableInteractionSource
                }
                composerImpl.endReplaceGroup()
                val result = Modifier.Companion.a.clickable(interactionSource, indication, true, null, null, action as () -> Unit)
                composerImpl.endReplaceGroup()
                result
            }
            5 -> {
                // false shows the 32-wide icon button, and true shows the progress indicator in a
                // box of the same size.
                val loading = p1 as Boolean
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // When bits 6 are unset, 4 or 2 is added depending on the check on loading.
                    changed = changed or (if ((composer as Composer).changed(loading)) 4 else 2)
                }
                // The mask 0x13 keeps bits 0, 1 and 4. The result equals 18 only when bits 1 and 4
                // are set and bit 0 is clear.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    if (!loading) {
                        composerImpl.startReplaceGroup(891112485)
                        val sizedModifier = modifier.size(32f.dp)
                        val shape = CircleShape
                        val colorSchemeLocal: ProvidableCompositionLocal = ColorSchemeKt.a
                        val colors: g1_2 = h1.c((composerImpl.consume(colorSchemeLocal) as ColorScheme).a, (composerImpl.consume(colorSchemeLocal) as ColorScheme).b, Color.Transparent, composer, 8)
                        composejava.lowered(composer) { androidx.compose.material3.IconButton(action, sizedModifier, colors = colors, content = IconSingletons.buttonIcon) }
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(891869505)
                        app.coroutine3.r3_2.a(modifier.size(32f.dp).padding(2f.dp), (composerImpl.consume(ColorSchemeKt.a) as ColorScheme).a, 3f, 0L, 0, 0.0f, composer, 390, 56)
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val scope = p1 as t0_2
                val measurable = p2 as q0_2
                val constraints = p3 as f4.a_2
                // action must return an f4.f_2 here, or the cast throws ClassCastException.
                val maxHeight = (action.invoke() as f4.f_2).a
                val constraintsValue = constraints.a
                // A NaN height leaves the measured height unconstrained at zero before clamping.
                val height = f4.b_2.f(if (!f4.f_2.b(maxHeight, Float.NaN)) scope.H(maxHeight) else 0, constraintsValue)
                val placeable = measurable.Q(f4.a_2.a(constraints.a, 0, 0, height, 0, 11))
                val width = placeable.a
                val placeableHeight = placeable.b
                val placement = e1.i_2(placeable, 9)
                // The size passed on is the placeable's own width and height, not that of the
                // constraints.
                scope.Y(width, placeableHeight, emptyMap(), placement)
            }
            7 -> {
                val target = p1 as Modifier
                val composerImpl = p2 as Composer
                composerImpl.startReplaceGroup(2115963733)
                // The interaction source is stored once and never replaced, unlike onClick, which
                // is rebuilt whenever action changes.
                var remembered = composerImpl.rememberedValue()
                if (remembered === empty) {
                    remembered = MutableInteractionSource()
                    composerImpl.updateRememberedValue(remembered)
                }
                val interactionSource = remembered as MutableInteractionSource
                val actionChanged = composerImpl.changed(action)
                var onClick = composerImpl.rememberedValue()
                if (actionChanged || onClick === empty) {
                    // This branch and the last differ only in the ActionCallback tag (1 versus 14)
                    // and in which f0.o call wraps the callback.
                    onClick = ActionCallback(1, action)
                    composerImpl.updateRememberedValue(onClick)
                }
                val result = target.clickable(interactionSource, null, onClick = onClick as () -> Unit)
                composerImpl.endReplaceGroup()
                result
            }
            else -> {
                // p1 must be an Modifier. The shared modifier is not used here, unlike in kind 2.
                val target = p1 as Modifier
                val composerImpl = p2 as Composer
                composerImpl.startReplaceGroup(83764065)
                val actionChanged = composerImpl.changed(action)
                var onClick = composerImpl.rememberedValue()
                if (actionChanged || onClick === empty) {
                    onClick = ActionCallback(14, action)
                    composerImpl.updateRememberedValue(onClick)
                }
                val result = target.clickable(onClick = onClick as () -> Unit)
                composerImpl.endReplaceGroup()
                result
            }
        }
    }
}
