/*
 * A function object with two bodies chosen by kind: kind 0 wraps one transition state's content
 * with enter and exit handling, and kind 1 lays out an image, a backdrop and a row with a header,
 * the page items and a detail or state section. Both secondary constructors store their arguments
 * in the same six slots, so each invoke branch casts those slots back in its own constructor's
 * order. Every remembered local follows one pattern: when L returns r1.k_2.a, or a reported input
 * change occurs, a value is computed and handed to i0.
 */
package animation

import extras.LeadingContent
import header.Headers
import helpers.RefLambda
import images.ImagePainters
import items.ItemViews
import pages.PageContent
import pages.PageItem
import screen.ConstraintBlocks
import app.mvi.ScreenState
import screen.Sections
import theme.Palette

class ContentLambda private constructor(
    val kind: Int,
    val state: Any?,
    val key: Any?,
    val onChange: (Any?) -> Any?,
    val scope: Any?,
    val content: Any?,
    val modifier: Any?
) : nf0.n {
    // kind 0: content of one state inside an animated transition
    constructor(
        transition: d0.l1_2,
        targetState: Any?,
        transitionSpec: (Any?) -> Any?,
        transitionScope: c0.w_2,
        contentList: g2.t_2,
        itemContent: b2.g_2
    ) : this(0, transition, targetState, transitionSpec, transitionScope, contentList, itemContent)

    // kind 1: constraint-based page with image, backdrop and scrolling row
    constructor(
        refreshTrigger: r1.v0_2,
        constraintScope: l4.m_2,
        onHelpersChanged: () -> Any?,
        pageContent: PageContent,
        screenState: ScreenState,
        onAction: (Any?) -> Any?
    ) : this(1, refreshTrigger, constraintScope, onAction, onHelpersChanged, pageContent, screenState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Only the transition constructor sets kind 0; the page constructor sets 1, which falls to
        // the else branch.
        return when (kind) {
            0 -> {
                composer as r1.l_2
                val changedValue = (changed as Number).toInt()
                val transitionScope = scope as c0.w_2
                val transition = state as d0.l1_2
                // With changed = 6, 6 and 3 = 2, so shouldCompose is false; low bits of 0, 1 or 3
                // make it true. Bit 0 goes to O separately, and a false result leads to R instead
                // of the body.
                val shouldCompose = (changedValue and 3) != 2
                val forceFlag = changedValue and 1
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    var rememberedTransform = composerImpl.L()
                    val transitionSpec = onChange
                    val empty = r1.k_2.a
                    // The spec runs once here to obtain contentTransform, whose a becomes enter;
                    // it runs again below only when exit has to be rebuilt.
                    if (rememberedTransform === empty) {
                        rememberedTransform = transitionSpec.invoke(transitionScope) as c0.l0_2
                        composerImpl.i0(rememberedTransform)
                    }
                    val contentTransform = rememberedTransform as c0.l0_2
                    val segment = transition.f()
                    val targetStateHolder = transition.d
                    val segmentTarget = segment.a()
                    val stateKey = key
                    val targetChanged = composerImpl.g(segmentTarget == stateKey)
                    var rememberedExit = composerImpl.L()
                    if (targetChanged || rememberedExit === empty) {
                        // For key A with segment target A, exit is c0.d1_2.b; with target B, the
                        // spec is invoked afresh and its b is used. The segment is read again
                        // through transition.f() rather than reused.
                        rememberedExit = if (transition.f().a() == stateKey) c0.d1_2.b else (transitionSpec.invoke(transitionScope) as c0.l0_2).b
                        composerImpl.i0(rememberedExit)
                    }
                    val exit = rememberedExit as c0.d1_2
                    var rememberedTarget = composerImpl.L()
                    if (rememberedTarget === empty) {
                        // Created once with the initial target test; afterwards its a.value is
                        // overwritten with isTarget on each composed pass, so later target changes
                        // reach the same object without replacing the modifier.
                        rememberedTarget = c0.q_2(stateKey == targetStateHolder.value)
                        composerImpl.i0(rememberedTarget)
                    }
                    val targetModifier = rememberedTarget as c0.q_2
                    val enter = contentTransform.a
                    val transformChanged = composerImpl.h(contentTransform)
                    var rememberedMeasure = composerImpl.L()
                    if (transformChanged || rememberedMeasure === empty) {
                        // Rebuilt whenever h reports that contentTransform differs, because
                        // measure is derived from it and feeds layoutModifier.
                        rememberedMeasure = c0.e_2(contentTransform, 0)
                        composerImpl.i0(rememberedMeasure)
                    }
                    val measure = rememberedMeasure as nf0.o
                    val layoutModifier = g3.z_2.l(i2.p_2.a, measure)
                    val isTarget = stateKey == targetStateHolder.value
                    targetModifier.a.value = isTarget
                    val contentModifier = layoutModifier.d(targetModifier)
                    val keyChanged = composerImpl.h(stateKey)
                    var rememberedVisible = composerImpl.L()
                    if (keyChanged || rememberedVisible === empty) {
                        rememberedVisible = a0.v0_2(stateKey, 8)
                        composerImpl.i0(rememberedVisible)
                    }
                    val visible = rememberedVisible as Function1<*, *>
                    val exitChanged = composerImpl.f(exit)
                    var rememberedDispose = composerImpl.L()
                    if (exitChanged || rememberedDispose === empty) {
                        rememberedDispose = c0.f_2(exit, 0)
                        composerImpl.i0(rememberedDispose)
                    }
                    // Everything assembled above goes out in one call; the content lambda wraps
                    // c0.i_2 built from the content list, this state's key, the transition scope
                    // and the item content.
                    c0.g0_2.a(
                        transition, visible, contentModifier, enter, exit, rememberedDispose as nf0.n,
                        b2.h_2.e(-143346359, composer, c0.i_2(content as g2.t_2, stateKey, transitionScope, modifier as b2.g_2)),
                        composer, 12582912
                    )
                } else {
                    composerImpl.R()
                }
                Unit
            }
            else -> {
                composer as r1.l_2
                val changedValue = (changed as Number).toInt()
                val screenState = modifier as ScreenState
                val pageContent = content as PageContent
                val constraintScope = key as l4.m_2
                val result = Unit
                // A is consulted only when the low two bits equal 2; if it returns true, the pass
                // ends after R and nothing below runs, including the write to the refresh trigger.
                if ((changedValue and 3) == 2) {
                    val composerImpl = composer as r1.g0_2
                    if (composerImpl.A()) {
                        composerImpl.R()
                        return result
                    }
                }
                (state as r1.v0_2).value = result
                // Captured before j so it can be compared with the same scope's b at the end; a
                // difference sends the onHelpersChanged callback to r1.f_2.i.
                val previousHelpersHash = constraintScope.b
                constraintScope.j()
                val composerImpl = composer as r1.g0_2
                composerImpl.X(1644285067)
                val refScope = constraintScope.i().a as l4.m_2
                // Three successive h calls on refScope give the image, backdrop and row references
                // in that order.
                val imageRef = refScope.h()
                val backdropRef = refScope.h()
                val rowRef = refScope.h()
                var rememberedImageBlock = composerImpl.L()
                val empty = r1.k_2.a
                if (rememberedImageBlock === empty) {
                    rememberedImageBlock = ConstraintBlocks.IMAGE
                    composerImpl.i0(rememberedImageBlock)
                }
                val imageBlock = rememberedImageBlock as Function1<*, *>
                val baseModifier = i2.p_2.a
                val imageModifier = l4.m_2.g(baseModifier, imageRef, imageBlock)
                val painter = ImagePainters.painterFor(pageContent.image, 0, composer)
                val contentScale = g3.h_2.a
                val baseScope: l4.j_2 = constraintScope
                f0.o.b(painter, null, imageModifier, null, contentScale, 0.0f, null, composer, 24632, 104)
                val imageRefChanged = composerImpl.f(imageRef)
                var rememberedBackdropBlock = composerImpl.L()
                // The backdrop block depends on imageRef, so it is rebuilt whenever f reports that
                // the reference changed.
                if (imageRefChanged || rememberedBackdropBlock === empty) {
                    rememberedBackdropBlock = RefLambda(imageRef, 7)
                    composerImpl.i0(rememberedBackdropBlock)
                }
                l0.q_2.a(f0.o.d(l4.m_2.g(baseModifier, backdropRef, rememberedBackdropBlock as Function1<*, *>), Palette.BACKDROP), composer, 0)
                var rememberedRowBlock = composerImpl.L()
                if (rememberedRowBlock === empty) {
                    rememberedRowBlock = ConstraintBlocks.CONTENT
                    composerImpl.i0(rememberedRowBlock)
                }
                val rowModifier = f0.o.q(l4.m_2.g(baseModifier, rowRef, rememberedRowBlock as Function1<*, *>), f0.o.p(composer), true)
                val verticalAlignment = i2.d_2.M
                val measurePolicy = l0.w_2.a(l0.k_2.c, verticalAlignment, composer, 48)
                val compoundKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materializedModifier = i2.a_2.c(rowModifier, composer)
                val nodeFactory = i3.g_2.b
                composerImpl.b0()
                // Branches on S: one case passes nodeFactory to k, the other calls l0, and both
                // are followed by the same E, v and A calls.
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                r1.f_2.E(measurePolicy, i3.g_2.f, composer)
                r1.f_2.E(localMap, i3.g_2.e, composer)
                r1.f_2.v(composer, compoundKeyHash, i3.g_2.g)
                r1.f_2.A(composer, i3.g_2.h)
                r1.f_2.E(materializedModifier, i3.g_2.d, composer)
                // Row order: leading content, the header, each item preceded by a 12-unit spacer,
                // a 15-unit spacer, the detail or state section, then a final 12-unit spacer; with
                // no items, the 15-unit spacer follows the header directly.
                LeadingContent.render(6, composer)
                Headers.header(null, pageContent.title, pageContent.subtitle, composer, 0, 1)
                composerImpl.X(1892407791)
                for (item in pageContent.items as List<PageItem>) {
                    l0.f_2.g(l0.j2_2.e(baseModifier, 12), composer)
                    ItemViews.itemView(item, composer, 0)
                }
                composerImpl.p(false)
                l0.f_2.g(l0.j2_2.e(baseModifier, 15), composer)
                val detail = screenState.detail
                val callback = onChange
                // A non-null detail selects detailSection; otherwise stateSection receives the
                // whole screenState. Both get the same onAction callback, each under its own X key
                // followed by p(false).
                if (detail != null) {
                    composerImpl.X(1892415208)
                    Sections.detailSection(screenState.detail, callback, composer, 0)
                    composerImpl.p(false)
                } else {
                    composerImpl.X(1892417602)
                    Sections.stateSection(screenState, callback, composer, 0)
                    composerImpl.p(false)
                }
                l0.f_2.g(l0.j2_2.e(baseModifier, 12), composer)
                composerImpl.p(true)
                composerImpl.p(false)
                if (baseScope.b != previousHelpersHash) {
                    r1.f_2.i(scope as Function0<*>, composer)
                }
                result
            }
        }
    }
}
