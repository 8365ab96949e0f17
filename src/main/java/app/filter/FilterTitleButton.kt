/*
 * Draws a clickable title button. An outer box modifier is built from shape, borderColor,
 * backgroundColor, expanded and enabled, and an inner row holds the possibly shortened title and a
 * chevron icon. Both layout nodes are opened with the same b0 and setter sequence and closed by
 * the two p(true) calls at the end. onClick is wrapped in ClickLambda and passed to
 * enabledClickable together with enabled.
 */
package app.filter

import app.action.ClickLambda
import app.player.container.TitleTextLambda
import app.ui.util.ClickableModifiers
import com.fennovex.officialmotogp.R

public class FilterTitleButton(
    @JvmField val borderColor: Long,
    @JvmField val shape: p2.o0_2,
    @JvmField val backgroundColor: Long,
    @JvmField val tintColor: Long,
    @JvmField val expanded: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: Function0<*>,
    @JvmField val contentPadding: l0.r1_2,
    @JvmField val title: String,
    @JvmField val textPadding: l0.r1_2,
    @JvmField val textStyle: t3.m0_2,
) : nf0.n {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as r1.l_2
        val changed = changedArg as Int
        val composerImpl = composer as r1.g0_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            val modifierCompanion = i2.p_2.a
            // The chain starts from l0.j2_2.s on the companion. It then applies f0.o.f with 1 and
            // borderColor, m2.g_2.b, and f0.o.e with backgroundColor, all using the same shape.
            val filled = l0.j2_2.s(modifierCompanion, null, 3)
            val buttonShape = shape
            val bordered = f0.o.e(
                m2.g_2.b(f0.o.f(filled, 1, borderColor, buttonShape), buttonShape),
                backgroundColor,
                buttonShape
            )
            // tintColor combined with 0.5 feeds o1.a_2 together with expanded and the shape.
            val halfTint = p2.s_2.c(tintColor, 0.5F)
            val decorated = bordered.d(i2.a_2.a(modifierCompanion, o1.a_2(expanded, halfTint, buttonShape, 1)))
            val clickAction = ClickLambda(2, onClick)
            val isEnabled = enabled
            // enabled is used twice: it goes to enabledClickable, and it picks 1.0 or 0.3 for
            // m2.g_2.a.
            val boxModifier = m2.g_2.a(
                ClickableModifiers.enabledClickable(decorated, isEnabled, clickAction),
                if (isEnabled) 1.0F else 0.3F
            )
            val boxPolicy = l0.q_2.d(i2.d_2.e, false)
            val boxKeyHash = composerImpl.T.hashCode()
            val boxLocals = composerImpl.l()
            val boxMaterialized = i2.a_2.c(boxModifier, composer)
            val factory = i3.g_2.b
            composerImpl.b0()
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.l0()
            }
            // The setter references are kept in locals so the inner row node can reuse them along
            // with factory.
            val setMeasurePolicy = i3.g_2.f
            r1.f_2.E(boxPolicy, setMeasurePolicy, composer)
            val setLocals = i3.g_2.e
            r1.f_2.E(boxLocals, setLocals, composer)
            val setKeyHash = i3.g_2.g
            r1.f_2.v(composer, boxKeyHash, setKeyHash)
            val applyNode = i3.g_2.h
            r1.f_2.A(composer, applyNode)
            val setModifier = i3.g_2.d
            r1.f_2.E(boxMaterialized, setModifier, composer)
            val rowModifier = l0.f_2.A(modifierCompanion, contentPadding)
            // The row uses l0.k_2.g(4) with i2.d_2.J, and its modifier adds contentPadding.
            val rowPolicy = l0.a2_2.a(l0.k_2.g(4), i2.d_2.J, composer, 54)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.l()
            val rowMaterialized = i2.a_2.c(rowModifier, composer)
            composerImpl.b0()
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.l0()
            }
            r1.f_2.E(rowPolicy, setMeasurePolicy, composer)
            r1.f_2.E(rowLocals, setLocals, composer)
            r1.f_2.v(composer, rowKeyHash, setKeyHash)
            r1.f_2.A(composer, applyNode)
            r1.f_2.E(rowMaterialized, setModifier, composer)
            // Titles longer than 16 characters are cut and end with an ellipsis
            var text = title
            // Example: a 20-character title keeps its first 16 characters followed by the
            // R.string.three_dots text, while a title of exactly 16 characters is kept whole. Each
            // branch is wrapped in X with its own key and a p(false).
            if (text.length > 16) {
                composerImpl.X(1723932502)
                text = text.substring(0, 16) + fh0.b_2.U(R.string.three_dots, composer)
                composerImpl.p(false)
            } else {
                composerImpl.X(-1884048442)
                composerImpl.p(false)
            }
            // This callback depends on no input. It is created only when L() returns r1.k_2.a and
            // is reused on every later call.
            var layoutCallback = composerImpl.L()
            if (layoutCallback === r1.k_2.a) {
                layoutCallback = d0.r1_2(19)
                composerImpl.i0(layoutCallback)
            }
            val padding = textPadding
            c0.m_2.b(
                text, null, layoutCallback as Function1<*, *>, i2.d_2.d, null, null,
                b2.h_2.e(767688406, composer, TitleTextLambda(1, padding, textStyle)),
                composer, 1576320, 50
            )
            // textPadding is applied both to the text through TitleTextLambda and to the chevron
            // icon, which is sized at 18.
            val iconModifier = l0.j2_2.l(l0.f_2.A(modifierCompanion, padding), 18)
            m1.k1_2.a(fc.a_2.G(R.drawable.ic_chevron_down, 0, composer), null, iconModifier, 0L, composer, 56, 8)
            // These two p(true) calls match the two b0 calls, closing the row first and then the
            // box.
            composerImpl.p(true)
            composerImpl.p(true)
        } else {
            composerImpl.R()
        }
        return Unit
    }
}
