/*
 * Device locale details; only the keyboard language may be null.
 */
package com.selvario.pushsdk.common

internal interface LocaleProvider {
    fun country(): String
    fun deviceLanguage(): String
    fun getKeyboardLanguage(): String?
    fun timezone(): String
}
