package com.selvario.pushsdk.business

import java.util.concurrent.atomic.AtomicInteger

/**
 * Gives each shown notification its own id.
 */
interface NotificationIdGenerator {
    fun generate(): Int
}

/**
 * Counts up from the current second, so ids stay distinct across restarts of the process.
 */
internal class NotificationIdGeneratorImpl : NotificationIdGenerator {
    private val last = AtomicInteger((System.currentTimeMillis() / 1000 % Int.MAX_VALUE).toInt())

    override fun generate(): Int = last.incrementAndGet()
}
