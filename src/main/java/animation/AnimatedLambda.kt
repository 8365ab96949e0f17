/*
 * Holds the arguments for c0.g0_2.f and, when invoked with a composer, replays them with
 * changedFlags or 1 passed through r1.f_2.G and changedBits unchanged.
 */
package animation

class AnimatedLambda(
    val visible: Boolean?,
    val modifier: i2.s_2,
    val enterExit: d0.a0_2,
    val label: String,
    val composer: b2.g_2,
    val changedFlags: Int,
    val changedBits: Int
) : nf0.n {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val flags = r1.f_2.G(changedFlags or 1)
        c0.g0_2.f(visible, modifier, enterExit, label, this.composer, composer as r1.l_2, flags, changedBits)
        return Unit
    }
}
