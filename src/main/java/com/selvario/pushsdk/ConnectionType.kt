package com.selvario.pushsdk

/**
 * The network over which content may be downloaded; ALL when the transport is not known.
 */
enum class ConnectionType { WIFI, MOBILE, MOBILE_NO_ROAMING, ALL }
