/*
 * Supplies the objects whose members can serve as parameter sources: the options, app analytics
 * and its params, and core and its params.
 */
package com.npaw.analytics.app.params

import com.npaw.analytics.app.AppAnalytics
import com.npaw.core.CoreAnalytics
import com.npaw.core.options.AnalyticsOptions
import com.npaw.shared.core.params.repository.ParamsProviders

class AppParamsProvider(
    private val analyticsOptions: AnalyticsOptions,
    private val core: CoreAnalytics,
    private val appAnalytics: AppAnalytics
) : ParamsProviders {

    override fun getProviders(): List<Any> {
        // A new list is built on each call, always in this order, with options first and core
        // params last.
        return mutableListOf<Any>().apply {
            add(analyticsOptions)
            add(appAnalytics)
            add(appAnalytics.appParams)
            add(core)
            add(core.coreParams)
        }
    }
}
