// Stand-in for the NPAW balancer's logger extension (not served): the balancer module's tagged logger.
package com.npaw.balancer.utils.extensions

object Log {
    private val balancer = com.npaw.shared.extensions.Log.Logger("NPAW-Balancer")

    fun com.npaw.shared.extensions.Log.getBalancer(): com.npaw.shared.extensions.Log.Logger = balancer
}
