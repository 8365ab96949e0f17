/*
 * Holds four captured values and a caseId, and on invoke runs one of four composable bodies. Case
 * 0 checks a label and passes it with the scope, content and click handler to g0.b_2.a. Case 1
 * wraps content in a layout node whose layer scale and alpha follow selection. Case 2 forwards an
 * entity id, a filter and a list to StatusMessage, and any other caseId builds a cursor modifier.
 * Each case casts the stored values and the three invoke arguments to its own types, so caseId
 * must match what the constructor received. Cases 0–2 may skip their body and return Unit, while
 * the last case always returns a modifier.
 */
package ui.composables

import app.content4.ContentEntityHolder
import app.content4.StatusMessage
import app.ui.widgets.ScreenFilter
import com.fennovex.officialmotogp.sports_domain.usecase.AlphaAnimationEffect
import p1.b0_2
import p2.q0_2
import p2.y_2

/**
 * Composable lambdas whose body is selected by caseId.
 */
class ComposableLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseId: Int
) : nf0.o {

    /**
     * Secondary constructor that fixes caseId at 0, the label, content and click body.
     */
    constructor(label: nf0.n, defaults: g0.e_2, content: nf0.o, onClick: Function0<*>) :
        this(label, defaults, content, onClick, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch casts first through fourth in a fixed way, so a caseId that does not match
        // the stored values fails with ClassCastException on the first call.
        return when (caseId) {
            0 -> {
                val label = first as nf0.n
                val content = third as nf0.o
                val onClick = fourth as Function0<*>
                val scope = p1 as g0.c_2
                val `$composer` = p2 as r1.l_2
                var `$changed` = p3 as Int
                // When bits 1–2 of $changed are zero, the result of f(scope) decides them: true
                // ORs in 4 and false ORs in 2, so a $changed of 0 becomes 4 or 2.
                if (`$changed` and 6 == 0) {
                    `$changed` = `$changed` or if ((`$composer` as r1.g0_2).f(scope)) 4 else 2
                }
                val composerImpl = `$composer` as r1.g0_2
                // The body runs only when O returns true; its second argument is false only when
                // ($changed and 0x13) equals 18. For example, 18 gives false, while 20 gives 16
                // and so true; otherwise R is called and nothing else happens.
                if (composerImpl.O(`$changed` and 1, `$changed` and 0x13 != 18)) {
                    val text = label.invoke(`$composer`, 0) as String
                    // A blank label is reported through k0.a_2.c, and the call below runs only if
                    // that call returns.
                    if (vf0.n.T0(text)) {
                        k0.a_2.c("Label must not be blank")
                    }
                    // The scope's bits 1–3 are shifted left by 9 into the 0x1c00 slot of the
                    // callee's flags; for example, 4 shl 9 gives 0x800, which stays inside the
                    // mask.
                    g0.b_2.a.invoke(i2.p_2.a, text, true, scope, content, onClick, `$composer`, `$changed` shl 9 and 0x1c00)
                } else {
                    composerImpl.R()
                }
                Unit
            }

            // Selection is decided by equals between selectedItem and item, and it drives the
            // alpha, scale and semantics built below.
            1 -> {
                val selectedItem = first as m1.o4_2
                val item = second as m1.o4_2
                val itemSelector = third as m1.f1_2
                val description = fourth as String?
                val content = p1 as nf0.n
                val `$composer` = p2 as r1.l_2
                var `$changed` = p3 as Int
                if (`$changed` and 6 == 0) {
                    `$changed` = `$changed` or if ((`$composer` as r1.g0_2).h(content)) 4 else 2
                }
                val composerImpl = `$composer` as r1.g0_2
                if (composerImpl.O(`$changed` and 1, `$changed` and 0x13 != 18)) {
                    val isSelected = selectedItem == item
                    val fadeSpec = m1.s_2.r(b0_2.FastEffects, `$composer`)
                    val selectChanged = composerImpl.f(selectedItem) or composerImpl.h(itemSelector)
                    var onSelectValue = composerImpl.L()
                    val empty = r1.k_2.a
                    // The select callback is rebuilt and stored with i0 only when selectedItem or
                    // itemSelector changed, or when L returned the sentinel r1.k_2.a; otherwise
                    // the stored one is reused.
                    if (selectChanged || onSelectValue === empty) {
                        onSelectValue = ge.p_2(17, selectedItem, itemSelector)
                        composerImpl.i0(onSelectValue)
                    }
                    val onSelect = onSelectValue as Function0<*>
                    var alphaValue = composerImpl.L()
                    // Only the sentinel creates this state, so it is built once: it starts at 0.0
                    // if the item is selected at first composition and at 1.0 otherwise, and later
                    // selection changes do not recreate it.
                    if (alphaValue === empty) {
                        alphaValue = d0.e_2.a(if (!isSelected) 1.0f else 0.0f)
                        composerImpl.i0(alphaValue)
                    }
                    val alpha = alphaValue as d0.d_2
                    val alphaChanged = composerImpl.h(alpha) or composerImpl.g(isSelected) or
                        composerImpl.h(fadeSpec) or composerImpl.f(onSelect)
                    var alphaEffect = composerImpl.L()
                    // The effect is rebuilt when alpha, isSelected, fadeSpec or onSelect changed,
                    // and r1.f_2.h then receives it together with isSelected.
                    if (alphaChanged || alphaEffect === empty) {
                        alphaEffect = AlphaAnimationEffect(alpha, isSelected, fadeSpec, onSelect, null)
                        composerImpl.i0(alphaEffect)
                    }
                    r1.f_2.h(isSelected, alphaEffect as nf0.n, `$composer`)
                    val alphaState = alpha.c
                    val scaleSpec = m1.s_2.r(b0_2.FastSpatial, `$composer`)
                    var scaleValue = composerImpl.L()
                    if (scaleValue === empty) {
                        // Scale starts at 0.8 when the item is selected at first composition and
                        // at 1.0 otherwise, and like alpha it is created only once.
                        scaleValue = d0.e_2.a(if (!isSelected) 1.0f else 0.8f)
                        composerImpl.i0(scaleValue)
                    }
                    val scale = scaleValue as d0.d_2
                    val scaleChanged = composerImpl.h(scale) or composerImpl.g(isSelected) or composerImpl.h(scaleSpec)
                    var scaleEffect = composerImpl.L()
                    if (scaleChanged || scaleEffect === empty) {
                        scaleEffect = m1.n4_2(scale, isSelected, scaleSpec, null)
                        composerImpl.i0(scaleEffect)
                    }
                    r1.f_2.h(isSelected, scaleEffect as nf0.n, `$composer`)
                    val scaleState = scale.c
                    // scaleX and scaleY read the same state value, so they are always equal.
                    val scaleX = (scaleState.b.getValue() as Number).toFloat()
                    val scaleY = (scaleState.b.getValue() as Number).toFloat()
                    val currentAlpha = (alphaState.b.getValue() as Number).toFloat()
                    val layerModifier = y_2.q(i2.p_2.a, scaleX, scaleY, currentAlpha, 0.0f, null, 131064)
                    val semanticsChanged = composerImpl.g(isSelected) or composerImpl.f(selectedItem) or
                        composerImpl.f(description)
                    var semantics = composerImpl.L()
                    // The semantics lambda depends on isSelected, description and selectedItem,
                    // and description may be null.
                    if (semanticsChanged || semantics === empty) {
                        semantics = dl.n(isSelected, description, selectedItem, 5)
                        composerImpl.i0(semantics)
                    }
                    val modifier = q3.p_2.a(layerModifier, false, semantics as Function1<*, *>)
                    val measurePolicy = l0.q_2.d(i2.d_2.a, false)
                    val compositeKeyHash = r1.f_2.t(`$composer`)
                    val localMap = composerImpl.l()
                    val materialized = i2.a_2.c(modifier, `$composer`)
                    val factory = i3.g_2.b
                    // b0 opens the node and p(true) after content closes it, so the steps between
                    // must keep their order; when S is true, k builds the node from factory, and
                    // otherwise l0 is called instead.
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.l0()
                    }
                    // The measure policy, the local map and, after the hash step, the materialized
                    // modifier are written with r1.f_2.E, each against its own i3.g_2 setter.
                    r1.f_2.E(measurePolicy, i3.g_2.f, `$composer`)
                    r1.f_2.E(localMap, i3.g_2.e, `$composer`)
                    val setCompositeKeyHash = i3.g_2.g
                    // The hash setter runs only when S is true or the value read from L differs
                    // from compositeKeyHash, so an unchanged hash skips the call.
                    if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    r1.f_2.E(materialized, i3.g_2.d, `$composer`)
                    // content receives bits 1–3 of $changed (mask 0xe), the same bits that were
                    // filled from h(content) at the top.
                    content.invoke(`$composer`, `$changed` and 0xe)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
                Unit
            }

            2 -> {
                val holder = first as ContentEntityHolder
                val listState = second as q0.z_2
                val onSelect = third as Function1<*, *>
                val items = fourth as r1.l2_2
                // In case 2 the filter arrives as the first invoke argument, and its change bits
                // are computed from f(filter).
                val filter = p1 as ScreenFilter
                val `$composer` = p2 as r1.l_2
                var `$changed` = p3 as Int
                if (`$changed` and 6 == 0) {
                    `$changed` = `$changed` or if ((`$composer` as r1.g0_2).f(filter)) 4 else 2
                }
                val composerImpl = `$composer` as r1.g0_2
                if (composerImpl.O(`$changed` and 1, `$changed` and 0x13 != 18)) {
                    // A null entity passes a null id to StatusMessage instead of skipping the
                    // call, and items is read with getValue and cast to List on every run.
                    val entity = holder.entity
                    // ($changed shl 3 and 0x70) moves the filter's bits into the next slot; for
                    // example, 4 becomes 32, which is 0x20.
                    StatusMessage(
                        entity?.id,
                        filter,
                        items.getValue() as List<*>,
                        listState,
                        onSelect,
                        `$composer`,
                        `$changed` shl 3 and 0x70
                    )
                } else {
                    composerImpl.R()
                }
                Unit
            }

            else -> {
                // This case has no skip path and no $changed handling: X opens group -84507373,
                // which the final p(false) closes, and each inner branch opens and closes its own
                // group so the calls stay balanced.
                val cursorColor = first as q0_2
                val textFieldState = second as u0.k0_2
                val value = third as y3.w_2
                val selection = value.b
                val offsetMapping = fourth as y3.p_2
                val modifier = p1 as i2.s_2
                val `$composer` = p2 as r1.l_2
                val composerImpl = `$composer` as r1.g0_2
                composerImpl.X(-84507373)
                val animationsDisabled = composerImpl.j(j3.l1_2.x) as Boolean
                val disabledChanged = composerImpl.g(animationsDisabled)
                var cursorStateValue = composerImpl.L()
                val empty = r1.k_2.a
                // The cursor state is recreated whenever the Boolean read from j3.l1_2.x changes,
                // and also on first composition.
                if (disabledChanged || cursorStateValue === empty) {
                    cursorStateValue = d1.g_2(animationsDisabled)
                    composerImpl.i0(cursorStateValue)
                }
                val cursorState = cursorStateValue as d1.g_2
                // Only a value other than 16 in cursorColor.a sets the flag to 1; a value of 16
                // leaves it at 0 and forces the else branch.
                val isColorSpecified = if (cursorColor.a == 16L) 0 else 1
                val cursorModifier: i2.s_2
                // All four checks must hold: the Boolean from j(j3.l1_2.u).c, textFieldState.b(),
                // t3.l0_2.c(selection) and the color flag. If any of them fails, the result is
                // i2.p_2.a.
                if ((composerImpl.j(j3.l1_2.u) as j3.y1_2).c.getValue() as Boolean &&
                    textFieldState.b() && t3.l0_2.c(selection) && isColorSpecified != 0
                ) {
                    composerImpl.X(-707487962)
                    val text = value.a
                    val range = t3.l0_2(selection)
                    val stateChanged = composerImpl.h(cursorState)
                    var animation = composerImpl.L()
                    // The animation lambda depends only on cursorState, and it is passed to
                    // r1.f_2.g with the text and the range built from the selection.
                    if (stateChanged || animation === empty) {
                        animation = u0.u0_2(cursorState, null, 0)
                        composerImpl.i0(animation)
                    }
                    r1.f_2.g(text, range, animation as nf0.n, composerImpl)
                    val drawChanged = composerImpl.h(cursorState) or composerImpl.h(offsetMapping) or
                        composerImpl.f(value) or composerImpl.h(textFieldState) or composerImpl.f(cursorColor)
                    var draw = composerImpl.L()
                    // The draw lambda captures all five inputs, so a change in any of them
                    // rebuilds it before m2.g_2.f chains it onto modifier.
                    if (drawChanged || draw === empty) {
                        draw = bn.f_2(cursorState, offsetMapping, value, textFieldState, cursorColor, 12)
                        composerImpl.i0(draw)
                    }
                    cursorModifier = m2.g_2.f(modifier, draw as Function1<*, *>)
                    composerImpl.p(false)
                } else {
                    // This branch still opens and closes a group, so both paths leave the same
                    // group structure.
                    composerImpl.X(-705473241)
                    composerImpl.p(false)
                    cursorModifier = i2.p_2.a
                }
                composerImpl.p(false)
                cursorModifier
            }
        }
    }
}
