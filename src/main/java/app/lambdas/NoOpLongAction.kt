/*
 * A shared callback taking one Long value that does nothing.
 */
package app.lambdas

object NoOpLongAction : (Long) -> Unit {
    override fun invoke(value: Long) {}
}
