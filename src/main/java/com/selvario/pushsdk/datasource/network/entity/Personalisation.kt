/*
 * Pairs a required uuid string with an optional, nullable Variable.
 */
package com.selvario.pushsdk.datasource.network.entity

class Personalisation(
    val uuid: String,
    val variable: Variable?
)
