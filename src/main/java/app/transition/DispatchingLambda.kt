/*
 * Packs three unrelated two-argument callbacks into one class. Each constructor stores its
 * arguments in the shared untyped fields and sets kind, and invoke switches on kind to cast those
 * fields back and call one target. Kinds 0 and 2 forward their fields and the flag to a single
 * call. Kind 1 reads a fraction from a state object and blends every attribute of two m0_2 styles
 * by it into one new style. It can then pass that style through m0_2.a with an override value, and
 * hands it, a colour value and wrapped content to x0_2.b. Each field must be read with the type
 * its matching constructor stored, or the cast in invoke throws.
 */
package app.transition

import com.fennovex.officialmotogp.sso_domain.entity.LoginAction
import d0.h1
import app.coroutine2.q0_2
import l0.r1_2
import app.ui.widgets.u0_2
import app.ui.widgets.x0_2
import p2.n0_2
import r1.g0_2
import r1.l2_2
import s30.t1_2
import app.codec2.e0_2
import app.codec2.f0_2
import app.codec2.m0_2

/**
 * The same field holds different types per kind: arg6 is a u0_2 scope in kind 1 but a function in
 * kinds 0 and 2, so a field's meaning depends on kind.
 */
class DispatchingLambda : nf0.n {
    /**
     * Kind 0 stores seven values and the flag in declaration order; invoke later casts arg5 to
     * q0_2 and arg6 back to Function1.
     */
    constructor(
        arg0: i2.s_2,
        arg1: y_2,
        arg2: r1_2,
        arg3: l0.j_2,
        arg4: i2.e_2,
        arg5: q0_2,
        flag: Boolean,
        arg6: Function1<*, *>,
        changed: Int
    ) {
        this.kind = 0
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
        this.flag = flag
        this.arg6 = arg6
    }

    /**
     * Kind 1 receives h1 values for arg2, arg3 and arg4, but invoke casts them to l2_2, so each
     * object passed here must also be an l2_2; arg5 is the content and arg6 its scope.
     */
    constructor(
        arg0: m0_2,
        arg1: m0_2,
        arg2: h1,
        arg3: h1,
        flag: Boolean,
        arg4: h1,
        arg5: nf0.o,
        arg6: u0_2
    ) {
        this.kind = 1
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.flag = flag
        this.arg4 = arg4
        this.arg5 = arg5
        this.arg6 = arg6
    }

    /**
     * Parameter order differs from field order here: the Function1 goes to arg6 and the two
     * Function0 callbacks land in arg4 and arg5, which is where the last branch of invoke reads
     * them.
     */
    constructor(
        flag: Boolean,
        arg0: String,
        arg1: LoginAction,
        arg2: Boolean?,
        arg3: Boolean?,
        arg6: Function1<String, Unit>,
        arg4: Function0<Unit>,
        arg5: Function0<Unit>,
        changed: Int
    ) {
        this.kind = 2
        this.flag = flag
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg6 = arg6
        this.arg4 = arg4
        this.arg5 = arg5
    }


    /**
     * Selects the branch of invoke; only 0, 1 and 2 are set by the constructors, and any value
     * other than 0 or 1 falls to the last branch.
     */
    val kind: Int
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?
    val flag: Boolean
    val arg6: Any?
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val modifier = this.arg0 as i2.s_2
                val state = this.arg1 as y_2
                val padding = this.arg2 as r1_2
                val arrangement = this.arg3 as l0.j_2
                val alignment = this.arg4 as i2.e_2
                val behavior = this.arg5 as q0_2
                val content = this.arg6 as Function1<*, *>
                val composer = composerArg as r1.l_2
                // The cast only checks that the argument is an Int; the call below receives
                // r1.f_2.G(7) instead of this value.
                changedArg as Int
                mf0.a_2.e(
                    modifier,
                    state,
                    padding,
                    arrangement,
                    alignment,
                    behavior,
                    this.flag,
                    content,
                    composer,
                    r1.f_2.G(7)
                )
                return Unit
            }

            1 -> {
                val startStyle = this.arg0 as m0_2
                val endStyle = this.arg1 as m0_2
                val fractionState = this.arg2 as l2_2
                val colorState = this.arg3 as l2_2
                val overrideColorState = this.arg4 as l2_2
                val content = this.arg5 as nf0.o
                val contentScope = this.arg6 as u0_2
                val composer = composerArg as r1.l_2
                val changed = changedArg as Int
                // Only the low two bits of changed matter here: changed = 6 gives 6 and 3 = 2, so
                // shouldCompose is false, while changed = 5 gives 1 and true.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as g0_2
                // When O returns false the else branch calls R, and no style is blended or
                // emitted.
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    // Interpolate every attribute of the two styles by the current fraction.
                    val fraction = (fractionState.value as Number).toFloat()
                    val startSpan: e0_2 = startStyle.a
                    val endSpan: e0_2 = endStyle.a
                    val startForeground: e4.o = startSpan.a
                    val endForeground: e4.o = endSpan.a
                    val startIsBrush = startForeground is e4.b_2
                    // The foreground starts as e4.n.a and is replaced only by the branches below;
                    // a computed colour equal to 16L keeps this default.
                    var foreground: e4.o = e4.n.a
                    // There are three cases. Two non-brush values blend their b() colours with
                    // p2.y_2.u. Two e4.b_2 values blend brush and alpha separately. Mixed kinds go
                    // through f0_2.b on the two whole foreground objects.
                    if (!startIsBrush && endForeground !is e4.b_2) {
                        val color = p2.y_2.u(startForeground.b(), endForeground.b(), fraction)
                        if (color != 16L) {
                            foreground = e4.c_2(color)
                        }
                    } else if (startIsBrush && endForeground is e4.b_2) {
                        val startBrush = startForeground as e4.b_2
                        val endBrush = endForeground as e4.b_2
                        // A null brush result leaves the foreground at its default.
                        val brush = f0_2.b(startBrush.a, endBrush.a, fraction) as p2.o?
                        val alpha = t1_2.I(startBrush.b, endBrush.b, fraction)
                        if (brush != null) {
                            // A p2.q0_2 result is collapsed to a single colour through jh0.l_2.F
                            // with the blended alpha. A p2.m0_2 keeps brush and alpha together,
                            // and any other brush type throws aa0.t_2(11).
                            if (brush is p2.q0_2) {
                                val color = jh0.l_2.F(brush.a, alpha)
                                if (color != 16L) {
                                    foreground = e4.c_2(color)
                                }
                            } else {
                                if (brush !is p2.m0_2) {
                                    throw aa0.t_2(11)
                                }
                                foreground = e4.b_2(brush, alpha)
                            }
                        }
                    } else {
                        foreground = f0_2.b(startForeground, endForeground, fraction) as e4.o
                    }
                    val fontFamily = f0_2.b(startSpan.f, endSpan.f, fraction) as x3.j_2?
                    val fontSize = f0_2.c(startSpan.b, endSpan.b, fraction)
                    // A missing weight on either side is replaced by x3.u_2.F before its a value
                    // is used, so a style without a weight still takes part in the blend.
                    val startWeight = startSpan.c ?: x3.u_2.F
                    val endWeight = endSpan.c ?: x3.u_2.F
                    // The result of t1_2.J is passed to aw.i_2.r together with 1 and 1000 before
                    // it builds the new x3.u_2.
                    val weight = aw.i_2.r(t1_2.J(fraction, startWeight.a, endWeight.a), 1, 1000)
                    val fontWeight = x3.u_2(weight)
                    val fontStyle = f0_2.b(startSpan.d, endSpan.d, fraction) as x3.q_2?
                    val fontSynthesis = f0_2.b(startSpan.e, endSpan.e, fraction) as x3.r_2?
                    val featureSettings = f0_2.b(startSpan.g, endSpan.g, fraction) as String?
                    val letterSpacing = f0_2.c(startSpan.h, endSpan.h, fraction)
                    val startShift = startSpan.i
                    // A missing baseline shift counts as 0.0f on either side. For example, a start
                    // with no shift and an end of 0.5f blends 0.0f and 0.5f through t1_2.I.
                    val startShiftValue = if (startShift != null) startShift.a else 0.0f
                    val endShift = endSpan.i
                    val shift = t1_2.I(startShiftValue, if (endShift != null) endShift.a else 0.0f, fraction)
                    // Missing transforms fall back to e4.p_2.c. Scale (a) and skew (b) are blended
                    // separately and then rebuilt into a new e4.p_2.
                    val startTransform = startSpan.j ?: e4.p_2.c
                    val endTransform = endSpan.j ?: e4.p_2.c
                    val scaleX = t1_2.I(startTransform.a, endTransform.a, fraction)
                    val skewX = t1_2.I(startTransform.b, endTransform.b, fraction)
                    val transform = e4.p_2(scaleX, skewX)
                    val localeList = f0_2.b(startSpan.k, endSpan.k, fraction) as a4.b_2?
                    val background = p2.y_2.u(startSpan.l, endSpan.l, fraction)
                    val decoration = f0_2.b(startSpan.m, endSpan.m, fraction) as e4.l_2?
                    val startShadow: n0_2? = startSpan.n_2
                    val endShadow: n0_2? = endSpan.n_2
                    // Both shadows null stays null. When only one side has a shadow, the other
                    // side becomes a copy of it whose colour goes through p2.s_2.c(colour, 0.0f)
                    // with the same b and c, and the blend runs between the two.
                    val shadow: n0_2? = if (startShadow == null && endShadow == null) {
                        null
                    } else if (startShadow == null) {
                        val transparent = p2.s_2.c(endShadow!!.a, 0.0f)
                        p2.y_2.t(n0_2(transparent, endShadow.b, endShadow.c), endShadow, fraction)
                    } else if (endShadow == null) {
                        val transparent = p2.s_2.c(startShadow.a, 0.0f)
                        p2.y_2.t(startShadow, n0_2(transparent, startShadow.b, startShadow.c), fraction)
                    } else {
                        p2.y_2.t(startShadow, endShadow, fraction)
                    }
                    val startPlatformSpan: t3.v_2? = startSpan.o_2
                    val endPlatformSpan: t3.v_2? = endSpan.o_2
                    // If either side has a platform span, the result is the start span, or
                    // t3.v_2.a when the start is null; the end span is only checked for null.
                    val platformSpan: t3.v_2? =
                        if (startPlatformSpan == null && endPlatformSpan == null) null
                        else startPlatformSpan ?: t3.v_2.a
                    val drawStyle = f0_2.b(startSpan.p, endSpan.p, fraction) as r2.e_2?
                    val shiftValue = e4.a_2(shift)
                    val spanStyle = e0_2(
                        foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                        featureSettings, letterSpacing, shiftValue, transform, localeList, background,
                        decoration, shadow, platformSpan, drawStyle
                    )
                    val startParagraph: t3.s_2 = startStyle.b
                    val endParagraph: t3.s_2 = endStyle.b
                    // Align, direction, line break and hyphens are wrapped in e4 types before
                    // f0_2.b and unwrapped with .a for the t3.s_2 constructor.
                    val alignValue = (f0_2.b(
                        e4.k_2(startParagraph.a), e4.k_2(endParagraph.a), fraction
                    ) as e4.k_2).a
                    val directionValue = (f0_2.b(
                        e4.m_2(startParagraph.b), e4.m_2(endParagraph.b), fraction
                    ) as e4.m_2).a
                    val lineHeight = f0_2.c(startParagraph.c, endParagraph.c, fraction)
                    // A missing indent on either side becomes e4.q_2.c, and the first-line (a) and
                    // rest-line (b) values are blended independently.
                    val startIndent = startParagraph.d ?: e4.q_2.c
                    val endIndent = endParagraph.d ?: e4.q_2.c
                    val firstLine = f0_2.c(startIndent.a, endIndent.a, fraction)
                    val restLine = f0_2.c(startIndent.b, endIndent.b, fraction)
                    val indent = e4.q_2(firstLine, restLine)
                    var startPlatformParagraph: t3.u_2? = startParagraph.e
                    var endPlatformParagraph: t3.u_2? = endParagraph.e
                    // Both null stays null. Otherwise a null side is replaced by t3.u_2.c, and a
                    // new t3.u_2 is built from the blended b and a values only when the two a
                    // flags differ. When the flags match, the start value, possibly the default,
                    // is kept unchanged.
                    if (startPlatformParagraph == null && endPlatformParagraph == null) {
                        startPlatformParagraph = null
                    } else {
                        val defaultPlatformParagraph = t3.u_2.c
                        if (startPlatformParagraph == null) {
                            startPlatformParagraph = defaultPlatformParagraph
                        }
                        val startFlag = startPlatformParagraph.a
                        if (endPlatformParagraph == null) {
                            endPlatformParagraph = defaultPlatformParagraph
                        }
                        val endFlag = endPlatformParagraph.a
                        if (startFlag != endFlag) {
                            val modeValue = (f0_2.b(
                                t3.j_2(startPlatformParagraph.b), t3.j_2(endPlatformParagraph.b), fraction
                            ) as t3.j_2).a
                            val flagValue = f0_2.b(startFlag, endFlag, fraction) as Boolean
                            startPlatformParagraph = t3.u_2(modeValue, flagValue)
                        }
                    }
                    val lineHeightStyle = f0_2.b(startParagraph.f, endParagraph.f, fraction) as e4.i_2?
                    val breakValue = (f0_2.b(
                        e4.e_2(startParagraph.g), e4.e_2(endParagraph.g), fraction
                    ) as e4.e_2).a
                    val hyphenValue = (f0_2.b(
                        e4.d_2(startParagraph.h), e4.d_2(endParagraph.h), fraction
                    ) as e4.d_2).a
                    val motion = f0_2.b(startParagraph.i, endParagraph.i, fraction) as e4.s_2?
                    val paragraphStyle = t3.s_2(
                        alignValue, directionValue, lineHeight, indent, startPlatformParagraph,
                        lineHeightStyle, breakValue, hyphenValue, motion
                    )
                    // The span and paragraph parts are reassembled into a new m0_2 with the same
                    // shape as the inputs.
                    val lerpedStyle = m0_2(spanStyle, paragraphStyle)
                    // When flag is set, the blended style goes through m0_2.a with the p2.s_2
                    // value from overrideColorState plus fixed remaining arguments; otherwise it
                    // is used exactly as blended.
                    val style = if (this.flag)
                        m0_2.a(
                            lerpedStyle, (overrideColorState.value as p2.s_2).a, 0L, null, null, 0L, 0L, null, null,
                            16777214
                        ) else lerpedStyle
                    // The first argument comes from colorState (arg3), not from the override
                    // state. The content and its scope are wrapped by hp.e_2(23, ...) inside
                    // b2.h_2.e with a fixed integer key.
                    x0_2.b(
                        (colorState.value as p2.s_2).a, style,
                        b2.h_2.e(1157484991, composer, hp.e_2(23, content, contentScope)),
                        composer, 384
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }

            else -> {
                // Fields are cast back in the constructor's storage order. They go with flag to
                // aw.i_2.f, which receives r1.f_2.G(1) instead of changedArg.
                val title = this.arg0 as String
                val action = this.arg1 as LoginAction
                val firstOption = this.arg2 as Boolean?
                val secondOption = this.arg3 as Boolean?
                val onInput = this.arg6 as Function1<String, Unit>
                val onConfirm = this.arg4 as Function0<Unit>
                val onDismiss = this.arg5 as Function0<Unit>
                val composer = composerArg as r1.l_2
                changedArg as Int
                aw.i_2.f(
                    this.flag,
                    title,
                    action,
                    firstOption,
                    secondOption,
                    onInput,
                    onConfirm,
                    onDismiss,
                    composer,
                    r1.f_2.G(1)
                )
                return Unit
            }
        }
    }
}
