@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.layout

import app.workflow.e3
import app.workflow.f3_2
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource

/**
 * Kind 0, 1, 2 or 3 selects a branch, and any other value runs the last one. Each branch casts
 * first, second and third to its own types, so a kind that doesn't match the values throws
 * ClassCastException.
 */
class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // the leading value is not read
    constructor(reserved: Int, kind: Int, first: Any?, second: Any?, third: Any?) : this(
        first, second, third, kind
    )

    override fun invoke(o: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as Composer
                (o2 as Number).toInt()
                // The incoming int is ignored; fixed flags G(49) are passed here and G(1) in kind
                // 1.
                z_2.a(
                    first as Modifier,
                    second as ComposableLambda,
                    third as r0_2,
                    composer,
                    updateChangedFlags(49)
                )
            }
            1 -> {
                val composer = o as Composer
                (o2 as Number).toInt()
                j3.l1_2.a(
                    first as i3.o1_2,
                    second as j3.t0_2,
                    third as Function2<*, *, *>,
                    composer,
                    updateChangedFlags(1)
                )
            }
            2 -> {
                val composer = o as Composer
                val intValue: Int = (o2 as Number).toInt()
                val target = first as f3_2
                val composerImpl = composer as Composer
                // This is the same gate as in ConditionalSkipLambda: when O returns false, only R
                // runs.
                if ((intValue and '\u0001'.code || !composerImpl.skipping)) {
                    val modifier = target.a
                    val changed = composerImpl.changedInstance(target)
                    var composable = composerImpl.rememberedValue()
                    val Empty = Composer.Empty
                    // The stored e3 is rebuilt and saved with i0 only when h reports a change or L
                    // returns the Empty marker. The first value is built with 0 and the second
                    // with 1.
                    if (changed || composable === Empty) {
                        composable = e3(target, null, 0)
                        composerImpl.updateRememberedValue(composable)
                    }
                    composejava.lowered(composer) { androidx.compose.runtime.LaunchedEffect(
                        modifier,
                        composable as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                    ) }
                    val changed2 = composerImpl.changedInstance(target)
                    var composable2 = composerImpl.rememberedValue()
                    if (changed2 || composable2 === Empty) {
                        composable2 = e3(target, null, 1)
                        composerImpl.updateRememberedValue(composable2)
                    }
                    composejava.lowered(composer) { androidx.compose.runtime.LaunchedEffect(
                        modifier,
                        composable2 as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                    ) }
                    val layoutFunction = second as j3.k1_2
                    val text = third as Function2<*, *, *>
                    layoutFunction.a(
                        modifier,
                        text,
                        composer,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                val composer3 = o as Composer
                val i3 = (o2 as Number).toInt()
                val item = first as ro.a_2
                // R runs only when the low two bits equal 2 and A() is true; otherwise the icon
                // and text are emitted.
                if ((i3 and 3) == 2 && (composer3 as Composer).skipping) {
                    (composer3 as Composer).skipToGroupEnd()
                } else {
                    val composer2 = composer3 as Composer
                    // This X is closed by the p(false) after the text, and the icon branch's X by
                    // the earlier p(false).
                    composer2.startReplaceGroup(-1784887107)
                    val icon = item.a()
                    val baseModifier = Modifier
                    // Both paths call X with different keys, so either one is balanced by the
                    // p(false) that follows.
                    if (icon == null) {
                        composer2.startReplaceGroup(-1784879390)
                    } else {
                        composer2.startReplaceGroup(-1784879389)
                        val iconId = icon.toInt()
                        // The icon is sized 24 and tagged with third; the text modifier uses
                        // second.
                        val iconModifier = z_2.m(baseModifier.size(24.dp), third as String)
                        val painter = painterResource(iconId)
                        val colorsKey = MaterialTheme.colorScheme
                        m1.k1_2.a(
                            painter,
                            null,
                            iconModifier,
                            (composer2.consume(colorsKey) as ColorScheme).a,
                            composer3,
                            56,
                            0
                        )
                    }
                    composer2.endReplaceGroup()
                    val textModifier = z_2.m(baseModifier, second as String)
                    composejava.lowered(composer3) { androidx.compose.material3.Text(
                        item.text.c(composer3), modifier = textModifier, color = (composer2.consume(ColorSchemeKt.a) as ColorScheme).q, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = 1, style = (composer2.consume(TypographyKt.a) as Typography).j) }
                    composer2.endReplaceGroup()
                }
            }
            else -> {
                val composer = o as Composer
                val intValue: Int = (o2 as Number).toInt()
                val scope = second as l4.m_2
                // When the low two bits equal 2 and A() is true, the call returns before first is
                // set to Unit or scope is touched.
                if ((intValue and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                (first as MutableState<Unit>).value = Unit
                // The value of b before j() is compared after the group closes; SideEffect runs with
                // third only if b changed.
                val previousState: Int = scope.b
                scope.j()
                val composer2 = composer as Composer
                composer2.startReplaceGroup(305611360)
                val contextSnapshot = scope.i().a as l4.m_2
                // Three successive h() calls on the same snapshot fill the refs in this order. The
                // modifiers below cross them: firstRef gets a callback built from thirdRef,
                // thirdRef one from secondRef, and secondRef the fixed rs.e_2.b.
                val firstRef = contextSnapshot.h()
                val secondRef = contextSnapshot.h()
                val thirdRef = contextSnapshot.h()
                val changed = composer2.changed(thirdRef)
                var composable = composer2.rememberedValue()
                val Empty = Composer.Empty
                if (changed || composable === Empty) {
                    composable = hp.q0_2(thirdRef, 3)
                    composer2.updateRememberedValue(composable)
                }
                val function = composable as Function1<*, *>
                val baseModifier = Modifier
                composejava.lowered(composer) { androidx.compose.foundation.layout.Box(
                    pl.e_2.z(
                        l4.m_2.g(baseModifier, firstRef, function),
                        true,
                        0L,
                        RoundedCornerShape(12.dp),
                        2
                    )) }
                val changed3 = composer2.changed(secondRef)
                var composable3 = composer2.rememberedValue()
                if (changed3 || composable3 === Empty) {
                    composable3 = hp.q0_2(secondRef, 4)
                    composer2.updateRememberedValue(composable3)
                }
                composejava.lowered(composer) { androidx.compose.foundation.layout.Box(
                    pl.e_2.z(
                        l4.m_2.g(baseModifier, thirdRef, composable3 as Function1<*, *>),
                        true,
                        0L,
                        null,
                        6
                    )) }
                var composable4 = composer2.rememberedValue()
                // rs.e_2.b is fixed, so there is no change check: it is stored only when the slot
                // is Empty.
                if (composable4 === Empty) {
                    composable4 = rs.e_2.b
                    composer2.updateRememberedValue(composable4)
                }
                composejava.lowered(composer) { androidx.compose.foundation.layout.Box(
                    pl.e_2.z(
                        l4.m_2.g(baseModifier, secondRef, composable4 as Function1<*, *>),
                        true,
                        0L,
                        null,
                        6
                    )) }
                // Closes the X(305611360) group before the state comparison.
                composer2.endReplaceGroup()
                if (scope.b != previousState) {
                    composejava.lowered(composer) { androidx.compose.runtime.SideEffect(
                        third as () -> Unit) }
                }
            }
        }
        return Unit
    }
}
