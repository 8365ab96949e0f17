/*
 * Server reply to a posted event, carrying only the event's id.
 */
package com.selvario.pushsdk.datasource.network.entity

data class EventResponse(
    val eventId: String,
)
