/*
 * Named field whose defaultValue and value are mutable; value starts null until assigned.
 */
package com.selvario.pushsdk.datasource.network.entity

data class Schema(
    val name: String,
    var defaultValue:String?,
    var value:String? =null
)
