/*
 * Variants 0 and 1 return Unit, and every other variant returns a new DefaultFactory on each call;
 * the companion holds three shared instances.
 */
package app.player6

import app.factories.DefaultFactory

class ConstantResultFunction(private val variant: Int) : () -> Any? {

  override fun invoke(): Any? = when (variant) {
    0 -> Unit
    1 -> Unit
    else -> DefaultFactory()
  }

  companion object {
    val UNIT_ZERO = ConstantResultFunction(0)
    val UNIT_ONE = ConstantResultFunction(1)
    val DEFAULT_FACTORY = ConstantResultFunction(2)
  }
}
