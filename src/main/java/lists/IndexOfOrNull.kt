package lists

/** The index of [element] in the list, or null when it is not there. */
fun <T> List<T>.indexOfOrNull(element: T): Int? = indexOf(element).takeIf { it >= 0 }
