package com.fennovex.officialmotogp.analytics.entity

import kotlinx.serialization.Serializable

/** The kind of user that analytics reports ([value]): not signed in, signed in, or holding a pass. */
@Serializable
enum class AnalyticsUserType(val value: String) {
    Free("free"),
    Registered("registered"),
    Premium("premium"),
}
