/*
 * toMD5 digests the string's UTF-8 bytes and renders them through toHex as two lowercase hex
 * digits per byte. toWebViewEvent parses JSON into a WebviewEvent with Gson.
 */
package com.selvario.pushsdk.common.extentions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.business.data.WebviewEvent
import java.security.MessageDigest

fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

internal fun String.toMD5(): String {
    val md = MessageDigest.getInstance("MD5")
    val bytes = md.digest(toByteArray())
    return bytes.toHex()
}

internal fun String.toWebViewEvent(): WebviewEvent {
    return Gson().fromJson(
            this,
            object : TypeToken<WebviewEvent>() {}.type
    )
}
