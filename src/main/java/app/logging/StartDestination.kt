package app.logging

/**
 * The destination a nav graph registers for [default]'s route: the graph's [startDestination] when it
 * is a destination of the same class (its arguments then become the route's defaults), else [default].
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> resolveStartDestination(startDestination: Any?, default: T): T =
    if (startDestination != null && startDestination::class == default::class) startDestination as T else default
