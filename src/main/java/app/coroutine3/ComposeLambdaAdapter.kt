/*
 * Packs the arguments of one of five different calls into shared untyped fields and replays that
 * call when invoked with a composer and change bits. Each constructor sets kind to a fixed value
 * from 0 to 4 and spreads its arguments over primary, secondary, tertiary, quaternary, onClick and
 * extra. invoke switches on kind, casts those fields back in the same layout and forwards them
 * with changedFlags. Kinds 0 to 3 hand off to k0_2.c, a3_2.c, pn.c_2.c and z20.b_2.d. Kind 4 lays
 * out a node itself and then decides whether handles and the cursor part are shown.
 */
package app.coroutine3

class ComposeLambdaAdapter : nf0.n {

    /**
     * Only the constructors set this; any value other than 0 to 3 takes the else branch, and only
     * the kind 4 constructor leads there.
     */
    @JvmField val kind: Int
    /**
     * Each kind lays out these slots differently, so a constructor and its invoke branch must
     * change together: for example onClick holds a Function0 for kinds 0 to 3 but the u0.k0_2
     * field state for kind 4, and extra holds an Int? count for kind 2.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField val quaternary: Any?
    @JvmField val enabled: Boolean
    @JvmField val onClick: Any?
    @JvmField val extra: Any?
    @JvmField val changedFlags: Int

    constructor(
        base: b2.g_2?,
        overlay: b2.g_2?,
        end: b2.g_2?,
        content: nf0.n?,
        enabled: Boolean,
        onClick: Function0<*>?,
        onDoubleClick: Function0<*>?,
        flags: Int,
    ) {
        kind = 1
        primary = base
        secondary = overlay
        tertiary = end
        quaternary = content
        this.enabled = enabled
        this.onClick = onClick
        extra = onDoubleClick
        changedFlags = flags
    }

    constructor(
        selectionManager: f1.x0_2?,
        fieldState: u0.k0_2?,
        enabled: Boolean,
        onValueChange: Function1<*, *>?,
        value: y3.w_2?,
        offsetMapping: y3.p_2?,
        density: f4.c_2?,
        flags: Int,
    ) {
        kind = 4
        primary = selectionManager
        onClick = fieldState
        this.enabled = enabled
        secondary = onValueChange
        tertiary = value
        quaternary = offsetMapping
        extra = density
        changedFlags = flags
    }

    constructor(
        text: String?,
        secondaryText: String?,
        tertiaryText: String?,
        enabled: Boolean,
        extraText: String?,
        count: Int?,
        action: Function0<*>?,
        changed: Int,
        flags: Int,
    ) {
        kind = 2
        primary = text
        secondary = secondaryText
        tertiary = tertiaryText
        this.enabled = enabled
        quaternary = extraText
        extra = count
        onClick = action
        changedFlags = flags
    }

    constructor(
        icon: s3.a_2?,
        onClickAction: Function0<*>?,
        firstValue: r2.h_2?,
        secondValue: r2.h_2?,
        modifier: i2.s_2?,
        enabled: Boolean,
        style: e0_2?,
        flags: Int,
    ) {
        kind = 0
        primary = icon
        onClick = onClickAction
        secondary = firstValue
        tertiary = secondValue
        quaternary = modifier
        this.enabled = enabled
        extra = style
        changedFlags = flags
    }

    constructor(
        enabled: Boolean,
        label: String?,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        valueAction: Function1<*, *>?,
        thirdAction: Function0<*>?,
        fourthAction: Function0<*>?,
        flags: Int,
    ) {
        kind = 3
        this.enabled = enabled
        primary = label
        onClick = firstAction
        secondary = secondAction
        tertiary = valueAction
        quaternary = thirdAction
        extra = fourthAction
        changedFlags = flags
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val icon = primary as s3.a_2?
                val onClickAction = onClick as Function0<*>?
                val firstValue = secondary as r2.h_2?
                val secondValue = tertiary as r2.h_2?
                val modifier = quaternary as i2.s_2?
                val style = extra as e0_2?
                val composer = first as r1.l_2?
                val updatedFlags = r1.f_2.G(changedFlags or 1)
                k0_2.c(icon, onClickAction, firstValue, secondValue, modifier, this.enabled, style, composer, updatedFlags)
            }
            1 -> {
                val base = primary as b2.g_2?
                val overlay = secondary as b2.g_2?
                val end = tertiary as b2.g_2?
                val content = quaternary as nf0.n?
                val onClickAction = onClick as Function0<*>?
                val onDoubleClick = extra as Function0<*>?
                val composer = first as r1.l_2?
                val updatedFlags = r1.f_2.G(changedFlags or 1)
                a3_2.c(base, overlay, end, content, this.enabled, onClickAction, onDoubleClick, composer, updatedFlags)
            }
            2 -> {
                val text = primary as String?
                val secondaryText = secondary as String?
                val tertiaryText = tertiary as String?
                val extraText = quaternary as String?
                val count = extra as Int?
                val action = onClick as Function0<*>?
                val composer = first as r1.l_2?
                val updatedFlags = r1.f_2.G(1)
                pn.c_2.c(text, secondaryText, tertiaryText, this.enabled, extraText, count, action, composer, updatedFlags, changedFlags)
            }
            3 -> {
                val label = primary as String?
                val firstAction = onClick as Function0<*>?
                val secondAction = secondary as Function0<*>?
                val valueAction = tertiary as Function1<*, *>?
                val thirdAction = quaternary as Function0<*>?
                val fourthAction = extra as Function0<*>?
                val composer = first as r1.l_2?
                val updatedFlags = r1.f_2.G(changedFlags or 1)
                z20.b_2.d(this.enabled, label, firstAction, secondAction, valueAction, thirdAction, fourthAction, composer, updatedFlags)
            }
            else -> {
                val selectionManager = primary as f1.x0_2?
                val fieldState = onClick as u0.k0_2?
                val onValueChange = secondary as Function1<*, *>?
                val value = tertiary as y3.w_2?
                val offsetMapping = quaternary as y3.p_2?
                val density = extra as f4.c_2?
                val composer = first as r1.l_2?
                val changed = second as Int
                var showHandles = true
                // The same low-bit gate as in ColumnLayoutContent: if O returns false, only R runs
                // and no node or handle work happens.
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(skipFlag, shouldRun)) {
                    val measurePolicy = u0.x_2(fieldState, onValueChange, value, offsetMapping, density, changedFlags)
                    // Here the key hash comes from T.hashCode() and is written through f_2.v
                    // without comparing it to L().
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = i2.a_2.c(i2.p_2.a, composer)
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
                    r1.f_2.E(materialized, i3.g_2.d, composer)
                    composerImpl.p(true)
                    // fieldState must be non-null here; a null one throws before any decision
                    // about handles.
                    val handleState = fieldState!!.a()
                    val noHandle = u0.d0_2.None
                    val isEnabled = this.enabled
                    // Handles show only while a handle state is active, the layout is attached and input is enabled.
                    if (handleState != noHandle && fieldState.c() != null) {
                        val coordinates = fieldState.c()!!
                        if (!coordinates.m() || !isEnabled) {
                            showHandles = false
                        }
                    } else {
                        showHandles = false
                    }
                    // i is called on every pass with the computed flag, so a false value is passed
                    // to it rather than the call being skipped.
                    u0.h0_2.i(selectionManager, showHandles, composer, 0)
                    // Both branches call X with different keys and end with p(false). For example,
                    // a Cursor state with enabled = false takes the second branch, so j is not
                    // called.
                    if (fieldState.a() == u0.d0_2.Cursor && isEnabled) {
                        composerImpl.X(-714666198)
                        u0.h0_2.j(selectionManager, composer, 0)
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(-714589318)
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.R()
                }
                return Unit
            }
        }
        return Unit
    }
}
