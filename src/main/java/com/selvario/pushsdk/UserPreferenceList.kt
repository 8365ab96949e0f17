/*
 * Wraps a list of name/value preference pairs as one object.
 */
package com.selvario.pushsdk

data class UserPreferenceList(
    val preferences: List<UserPreferences>
)
