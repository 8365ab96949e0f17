package com.fennovex.officialmotogp.inapp_purchases_domain.entity

import kotlinx.serialization.Serializable

/** The passes a user holds, or the pass a paywall sells; [value] is what analytics reports. */
@Serializable
enum class PassType(val value: String) {
    NONE("none"),
    VIDEOPASS("videopass"),
    RENRITRA("renritra"),
    FULLPASS("fullpass"),
}
