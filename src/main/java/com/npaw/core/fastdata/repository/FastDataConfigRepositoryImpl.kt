package com.npaw.core.fastdata.repository

import com.npaw.core.CoreAnalytics
import com.npaw.core.consumers.nqs.fastdata.FastDataConfig

/**
 * Implementation of [FastDataConfigRepository].
 *
 * Delegates directly to [CoreAnalytics] for the current FastData configuration.
 */
internal class FastDataConfigRepositoryImpl(
    private val coreAnalytics: CoreAnalytics
) : FastDataConfigRepository {

    /**
     * No value is cached here; each call asks CoreAnalytics again.
     */
    override fun getFastDataConfig(): FastDataConfig = coreAnalytics.getFastDataConfig()
}
