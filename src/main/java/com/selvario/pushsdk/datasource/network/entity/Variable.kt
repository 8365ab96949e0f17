/*
 * Pairs a variable name with its list of Modifiers; both are required and non-null.
 */
package com.selvario.pushsdk.datasource.network.entity

class Variable(
    val name: String,
    val modifiers: List<Modifiers>,
)
