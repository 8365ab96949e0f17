/*
 * Tag event payload; eventType defaults to "tag", while tag and metadata must always be passed.
 */
package com.selvario.pushsdk.datasource.network.entity

class TagEvent(
    val deviceId: String? = null,
    val eventType: String = "tag",
    val metadata: Metadata?,
    val tag: String,
    val deviceInfo: DeviceInfo? = null,
)
