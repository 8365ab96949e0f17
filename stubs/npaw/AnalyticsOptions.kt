// Stand-in for the NPAW core's analytics options (not served): who watches, and the FastData
// server that the plugin asks for its collector (host, a setting; the system property
// "npaw.host" overrides the default).
package com.npaw.core.options

class AnalyticsOptions {
    var host: String = System.getProperty("npaw.host") ?: "https://lma.npaw.com"
    var username: String? = null
    var userType: String? = null
}
