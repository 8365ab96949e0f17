/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.lambdas

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
