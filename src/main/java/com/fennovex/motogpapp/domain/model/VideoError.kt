/*
 * Pairs each video error case with the integer code it carries.
 */
package com.fennovex.motogpapp.domain.model

enum class VideoError(val code: Int) {
    PAYMENT_REQUIRED(403),
    LOGIN_REQUIRED(401),
    NO_LIVE_VIDEO(204)
}
