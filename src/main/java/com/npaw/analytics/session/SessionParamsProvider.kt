/*
 * Lists the objects whose Param-tagged getters a params repository can read: the options, the
 * session and its params, and the core and its params.
 */
package com.npaw.analytics.session

import com.npaw.core.CoreAnalytics
import com.npaw.core.options.AnalyticsOptions
import com.npaw.shared.core.params.repository.ParamsProviders

class SessionParamsProvider(
    private val analyticsOptions: AnalyticsOptions,
    private val core: CoreAnalytics,
    private val session: Session
) : ParamsProviders {

    /**
     * Builds a new list on each call, in a fixed order, and reads sessionParams and coreParams at
     * the time of the call.
     */
    override fun getProviders(): List<Any> {
        val providers = mutableListOf<Any>()

        providers.add(analyticsOptions)
        providers.add(session)
        providers.add(session.sessionParams)
        providers.add(core)
        providers.add(core.coreParams)

        return providers
    }
}
