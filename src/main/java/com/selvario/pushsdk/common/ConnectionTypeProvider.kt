/*
 * Reports one ConnectionType: WIFI, MOBILE, MOBILE_NO_ROAMING or ALL.
 */
package com.selvario.pushsdk.common

import com.selvario.pushsdk.ConnectionType

internal interface ConnectionTypeProvider {
    val connectionType: ConnectionType
}
