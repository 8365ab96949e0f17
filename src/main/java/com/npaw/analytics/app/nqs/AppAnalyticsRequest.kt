/*
 * Bundles a service name and string parameters with success and failure callbacks, both no-op by
 * default.
 */
package com.npaw.analytics.app.nqs

data class AppAnalyticsRequest(
    val service: String,
    val params: Map<String, String>,
    val onSuccessCallback: () -> Unit = { },
    val onFailCallback: () -> Unit = { }
)
