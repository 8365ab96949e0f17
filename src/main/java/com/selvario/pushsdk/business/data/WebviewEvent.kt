/*
 * Pairs a type string with a Data payload, both read-only and non-null.
 */
package com.selvario.pushsdk.business.data

class WebviewEvent (
    val type: String,
    val data: Data)
