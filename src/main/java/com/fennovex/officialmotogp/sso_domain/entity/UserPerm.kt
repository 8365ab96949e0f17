package com.fennovex.officialmotogp.sso_domain.entity

import kotlinx.serialization.Serializable

/**
 * A pass that a signed-in user holds, from the licence type of the sign-in server's permissions
 * ([value]); ResponseMapper maps a permission to it (there under the name LicenceType).
 */
@Serializable
enum class UserPerm(val value: String) {
    VIDEO_PASS("VIDEO_PASS"),
    TIMING_PASS("TIMING_PASS"),
}
