/*
 * One named preference value; both strings are required and non-null.
 */
package com.selvario.pushsdk

data class UserPreferences(
    val name: String,
    val value: String
)
