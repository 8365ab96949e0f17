/*
 * Looks up Throwable's addSuppressed and getSuppressed methods by reflection, once, when the
 * object is first used.
 */
package app.throwable

import java.lang.reflect.Method

// Reflective handles to Throwable's suppressed-exception methods; null when not found.
object SuppressedExceptions {
    @JvmField
    val addSuppressedMethod: Method?

    @JvmField
    val getSuppressedMethod: Method?

    init {
        // methods returns only public members, including inherited ones.
        val methods = Throwable::class.java.methods
        // addSuppressed must also take exactly one Throwable parameter. getSuppressed is matched
        // by name alone.
        addSuppressedMethod =
            methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.let { types -> types.size == 1 && types[0] == Throwable::class.java } }
        getSuppressedMethod = methods.firstOrNull { it.name == "getSuppressed" }
    }
}
