/*
 * A shared callback taking two Long values that does nothing.
 */
package app.lambdas

object NoOpBiLongAction : (Long, Long) -> Unit {
    override fun invoke(second: Long, value: Long) {}
}
