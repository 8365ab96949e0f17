package com.lansano.otpublishers.headless.Internal.Helper

import org.json.JSONArray
import org.json.JSONObject

/** JSON checks of the consent SDK's parsers. */
object JsonUtils {
    @JvmStatic
    fun isNullOrEmpty(json: JSONObject?): Boolean = json == null || json.length() == 0

    @JvmStatic
    fun isNullOrEmpty(json: JSONArray?): Boolean = json == null || json.length() == 0
}
