/*
 * Poll answer event; eventType and subType default to "custom" and "poll_answer", so callers
 * mainly supply eventData.
 */
package com.selvario.pushsdk.datasource.network.entity

data class PollAnswerEvent(
    val deviceId: String?=null,
    val eventType:String = "custom",
    val subType: String = "poll_answer",
    val eventData: String,
    val metadata: Metadata?,
    val deviceInfo:DeviceInfo ?=null
)
