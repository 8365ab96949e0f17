package app.orientation.mode

/**
 * Successful outcome of a [Result], carrying its value.
 */
data class Success<out T>(@JvmField val value: T) : Result<T>()
