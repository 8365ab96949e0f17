/*
 * Carries one required type string; as a plain class, it compares by identity.
 */
package com.selvario.pushsdk.datasource.network.entity

class Modifiers(
    val type: String,
)
