package com.fennovex.officialmotogp.common_domain.repository

import com.fennovex.officialmotogp.common_domain.usecase.GetRequestCountUseCase
import com.fennovex.officialmotogp.common_domain.usecase.SetRequestCountUseCase

/**
 * How many times the app asked the user for a permission (the graph's intPreferenceStore), kept on the
 * device by the request count use cases.
 */
class PermissionRepository(
    private val getRequestCountUseCase: GetRequestCountUseCase,
    private val setRequestCountUseCase: SetRequestCountUseCase,
) {
    /** The number of requests for the permission [key] so far. */
    fun permissionStatus(key: String): Int = getRequestCountUseCase(key)

    /** Keeps [attempt] as the number of requests for the permission [key]. */
    suspend fun recordAttempt(key: String, attempt: Int) = setRequestCountUseCase(key, attempt)
}
