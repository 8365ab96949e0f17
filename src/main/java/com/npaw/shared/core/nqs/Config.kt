/*
 * Holds host, optional token and timing settings; beat and ping seconds convert to milliseconds.
 */
package com.npaw.shared.core.nqs

open class Config(
    open val host: String = "",
    open val token: String? = null,
    open val pingTime: Int = 5,
    open val beatTime: Int = 30,
    open val sessionTime: Int = 120,
) {
    /**
     * Long conversion precedes multiplying, avoiding Int overflow; 30 becomes 30000.
     */
    val beatTimeMS: Long
        get() = beatTime.toLong() * 1000

    val pingTimeMS: Long
        get() = pingTime.toLong() * 1000
}
