/*
 * A function object that, depending on which constructor built it, forwards captured transition
 * arguments to c0.m_2.a (kind 0) or c0.g0_2.d (kind 1) when invoked with a composer. The private
 * constructor's generic slots are reused: sizeTransform and alignment hold the content key and
 * alignment for kind 0, but the enter and exit values for kind 1, so invoke casts them according
 * to kind.
 */
package animation

class TransitionLambda private constructor(
    val kind: Int,
    val state: d0.l1_2,
    val onSizeChange: (Any?) -> Any?,
    val modifier: i2.s_2,
    val sizeTransform: Any?,
    val alignment: Any?,
    val composer: b2.g_2,
    val changedFlags: Int
) : nf0.n {
    constructor(
        transition: d0.l1_2,
        modifier: i2.s_2,
        transitionSpec: (Any?) -> Any?,
        contentAlignment: i2.f_2,
        contentKey: (Any?) -> Any?,
        content: b2.g_2,
        changed: Int
    ) : this(0, transition, transitionSpec, modifier, contentKey, contentAlignment, content, changed)

    constructor(
        transition: d0.l1_2,
        visible: (Any?) -> Any?,
        modifier: i2.s_2,
        enter: c0.c1_2,
        exit: c0.d1_2,
        content: b2.g_2,
        changed: Int
    ) : this(1, transition, visible, modifier, enter, exit, content, changed)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind == 0) {
            val contentAlignment = alignment as i2.f_2
            val contentKey = sizeTransform as Function1<*, *>
            // Both branches set bit 0 of changedFlags before r1.f_2.G.
            val flags = r1.f_2.G(changedFlags or 1)
            c0.m_2.a(state, modifier, onSizeChange, contentAlignment, contentKey, this.composer, composer as r1.l_2, flags)
        } else {
            val enter = sizeTransform as c0.c1_2
            val exit = alignment as c0.d1_2
            val flags = r1.f_2.G(changedFlags or 1)
            c0.g0_2.d(state, onSizeChange, modifier, enter, exit, this.composer, composer as r1.l_2, flags)
        }
        return Unit
    }
}
