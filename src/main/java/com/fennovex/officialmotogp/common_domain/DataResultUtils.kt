package com.fennovex.officialmotogp.common_domain

/** Questions about a use case's [Result]. */
object DataResultUtils {
    /** Whether the result is still to come: a [Result] is only ever a success or a failure, so none is. */
    fun isLoading(result: Result<*>?): Boolean = result == null
}
