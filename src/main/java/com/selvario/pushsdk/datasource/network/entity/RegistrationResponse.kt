/*
 * Response holding a required message and an eventId that may be null.
 */
package com.selvario.pushsdk.datasource.network.entity

data class RegistrationResponse(
    val message:String,
    val eventId:String?
)
