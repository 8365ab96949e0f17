package app.notifications

import app.components.ComponentsKt
import app.text.UiTextFactory
import app.theme.AppColors
import app.ui.helpers.ViewUtils
import com.fennovex.officialmotogp.R
import java.util.Locale

/**
 * Content of the get started constraint layout: background image, overlay box and the
 * scrollable column with logo, title, description and the get started button.
 */
class GetStartedContent(
    private val constraintUpdateHolder: r1.v0_2,
    private val scope: l4.m_2,
    private val onKeyboardClosed: () -> Unit,
    private val styleXml: Float,
    private val debug: l0.r1_2,
    private val onAction: (Any?) -> Unit,
) : (r1.l_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: r1.l_2, changed: Int) {
        // When the changed bits equal 2 and the composer reports it may skip, nothing is emitted.
        // The cached layout from the last pass stays as it was.
        if ((changed and 3) == 2) {
            val skipComposer = composer as r1.g0_2
            if (skipComposer.A()) {
                com.fennovex.officialmotogp.R()
                return
            }
        }
        constraintUpdateHolder.value = Unit
        // This snapshot of scope.b is taken before the constraints are built. The check at the end
        // compares against it to detect changes made during this pass.
        val layoutStateKey: Int = scope.b
        scope.j()
        val composerImpl = composer as r1.g0_2
        composerImpl.X(-1516033399)

        val contentManager = scope.i().a as l4.m_2
        val layoutRef0: l4.g_2 = contentManager.h()
        val layoutRef1: l4.g_2 = contentManager.h()
        val layoutRef2: l4.g_2 = contentManager.h()
        val chainRef: l4.h_2 = scope.e(arrayOf<l4.v_2>(layoutRef2), styleXml)

        val empty = r1.k_2.a
        // Constraint blocks are stored across passes. Seeing the empty marker means this is the
        // first pass, so the shared block is stored once and reused after that.
        var backgroundConstraints = composerImpl.L()
        if (backgroundConstraints === empty) {
            backgroundConstraints = GetStartedConstraintLambda.fillParentConstraints
            composerImpl.i0(backgroundConstraints)
        }
        val modifier = i2.p_2.a
        val backgroundModifier = l4.m_2.g(modifier, layoutRef0, backgroundConstraints as (l4.f_2) -> Unit)
        val backgroundPainter = fc.a_2.G(R.drawable.onboarding_get_started_background, 0, composer)
        val contentScale = g3.h_2.f
        f0.o.b(backgroundPainter, null, backgroundModifier, null, contentScale, 0.0f, null, composer, 24632, 104)

        val chainChanged = composerImpl.f(chainRef)
        var overlayConstraints = composerImpl.L()
        // The overlay block captures chainRef, so it is rebuilt whenever chainRef differs from the
        // one seen on the last pass. Otherwise it would keep anchoring to a stale reference.
        if (chainChanged || overlayConstraints === empty) {
            overlayConstraints = SpreadConstraintLambda(chainRef, 0)
            composerImpl.i0(overlayConstraints)
        }
        l0.q_2.a(
            f0.o.d(
                l4.m_2.g(modifier, layoutRef1, overlayConstraints as (l4.f_2) -> Unit),
                AppColors.scrim
            ),
            composer,
            0
        )

        var contentConstraints = composerImpl.L()
        if (contentConstraints === empty) {
            contentConstraints = GetStartedConstraintLambda.topToParentConstraints
            composerImpl.i0(contentConstraints)
        }
        val contentModifier = l4.m_2.g(modifier, layoutRef2, contentConstraints as (l4.f_2) -> Unit)
        val columnEModifier = f0.o.e(
            l0.f_2.q(l0.f_2.A(contentModifier, debug), debug),
            AppColors.background,
            p2.y_2.b
        )

        // The same 24f sets both the horizontal padding and the column spacing, so the two change
        // together.
        val spacing = 24f
        val columnModifier = f0.o.q(
            l0.f_2.C(columnEModifier, spacing, 16f),
            f0.o.p(composer),
            true
        )
        val safeDrawing = l0.e_2.e(composer).g
        val insetSides = l0.f_2.k or 0x20
        val insetsModifier = l0.f_2.L(columnModifier, l0.k1_2(safeDrawing, insetSides))

        // column node: measure policy, locals and modifier are written straight into the composer
        val measurePolicy = l0.w_2.a(l0.k_2.g(spacing), i2.d_2.M, composer, 54)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materializedModifier = i2.a_2.c(insetsModifier, composer)
        val nodeConstructor = i3.g_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.l0()
        }
        r1.f_2.E(measurePolicy, i3.g_2.f, composer)
        r1.f_2.E(localMap, i3.g_2.e, composer)
        r1.f_2.v(composer, compositeKeyHash, i3.g_2.g)
        r1.f_2.A(composer, i3.g_2.h)
        r1.f_2.E(materializedModifier, i3.g_2.d, composer)

        val logoModifier = l0.j2_2.p(modifier, 141f)
        f0.o.b(
            fc.a_2.G(R.drawable.ic_app_logo_on_dark, 0, composer),
            "MotoGP Logo",
            logoModifier,
            null,
            null,
            0.0f,
            null,
            composer,
            440,
            120
        )

        val typographyLocal = m1.f6_2.a
        val texStylee = ViewUtils.displayTitle(composerImpl.j(typographyLocal) as m1.e6_2)
        val titlePrimatyText: String =
            fh0.b_2.U(R.string.onboarding_get_started_title, composer).uppercase(Locale.ROOT)
        s30.t1_2.c(
            titlePrimatyText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            texStylee, false, composer, 0, 0, 196606
        )

        val texXStylee = ViewUtils.bodyDescription(composerImpl.j(typographyLocal) as m1.e6_2)
        val descriptionOnInfoPlatesSmall: String =
            fh0.b_2.U(R.string.onboarding_get_started_description, composer)
        s30.t1_2.c(
            descriptionOnInfoPlatesSmall, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            texXStylee, false, composer, 0, 0, 196606
        )

        val txtBtn = UiTextFactory.fromResource(R.string.onboarding_btn_get_started)
        val columnKModifier = l0.f_2.F(
            l0.j2_2.d(modifier, 1.0f),
            0.0f,
            0.0f,
            0.0f,
            ColorPrimary,
            7
        )
        val action = onAction
        // Rebuilt when onAction changes. Otherwise the stored wrapper would keep calling the
        // previous callback.
        val actionChanged = composerImpl.f(action)
        var onClick = composerImpl.L()
        if (actionChanged || onClick === empty) {
            onClick = EventType(action, 0)
            composerImpl.i0(onClick)
        }
        ComponentsKt.primaryButton(
            txtBtn,
            columnKModifier,
            false,
            null,
            null,
            onClick as () -> Unit,
            composer,
            48,
            60
        )
        composerImpl.p(true)
        composerImpl.p(false)

        // helpers changed while building the constraints: let the layout recompute them
        if (scope.b != layoutStateKey) {
            r1.f_2.i(onKeyboardClosed, composer)
        }
    }
}
