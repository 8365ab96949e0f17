package com.fennovex.officialmotogp.analytics.entity

/** How the user signed in or registered, as analytics reports it. */
enum class AnalyticsMethod {
    Email,
    Google,
    Facebook,
}
