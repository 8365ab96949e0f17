/*
 * Emits one node whose modifier comes from s0.c_2.a, built from the selected flag, indication,
 * enabled flag, onClick and role q3.j_2(4), then passed through l0.j2_2.d with 1.0f. content runs
 * inside that node with l0.y_2.a. The order in invoke is fixed: check the change bits, start the
 * node, then set the measure policy, locals, key hash and modifier, run content and finish with
 * p(true).
 */
package app.coroutine3

class ColumnLayoutContent(
    modifier: i2.s_2?,
    selected: Boolean,
    indication: u3_2?,
    enabled: Boolean,
    onClick: Function0<*>?,
    content: b2.g_2?,
) : nf0.n {
    @JvmField val modifier: i2.s_2? = modifier
    @JvmField val selected: Boolean = selected
    @JvmField val indication: f0.d1_2? = indication
    @JvmField val enabled: Boolean = enabled
    @JvmField val onClick: Function0<*>? = onClick
    @JvmField val content: b2.g_2? = content

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as r1.l_2
        val changed = second as Int
        // shouldRun is false only when the low two bits equal 2: changed = 6 (binary 110) gives
        // false, and changed = 3 gives true; O receives it together with bit 0.
        val shouldRun = (changed and 3) != 2
        val skipFlag = changed and 1
        val composerImpl = composer as r1.g0_2
        if (composerImpl.O(skipFlag, shouldRun)) {
            val role = q3.j_2(4)
            val rowModifier = l0.j2_2.d(s0.c_2.a(modifier, this.selected, null, this.indication, enabled, role, onClick), 1.0f)
            val verticalAlignment = i2.d_2.M
            val rowMeasurePolicy = l0.w_2.a(l0.k_2.e, verticalAlignment, composer, 54)
            val compositeKeyHash = r1.f_2.t(composer)
            val localMap = composerImpl.l()
            val materialized = i2.a_2.c(rowModifier, composer)
            val nodeConstructor = i3.g_2.b
            composerImpl.b0()
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor)
            } else {
                composerImpl.l0()
            }
            r1.f_2.E(rowMeasurePolicy, i3.g_2.f, composer)
            r1.f_2.E(localMap, i3.g_2.e, composer)
            val setKeyHash = i3.g_2.g
            // The key hash is written only for a fresh node (S set) or when L() differs from the
            // hash that t returned.
            if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
                com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            r1.f_2.E(materialized, i3.g_2.d, composer)
            content!!.invoke(l0.y_2.a, composer, 6)
            composerImpl.p(true)
        } else {
            composerImpl.R()
        }
        return Unit
    }
}
