package com.lansano.otpublishers.headless.Public.uiutils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for the consent SDK's vendor list helper (in no file, not served): the vendors of a
 * list that serve some of the chosen purposes, and the listener that a vendor list screen is.
 */
class OTVendorUtils {
    /** What a vendor list hears from its rows: a key the row did not use, and a row chosen. */
    interface ItemListener {
        fun onListKeyEvent(keyCode: Int)
        fun onItemClick(vendorMode: String, z: Boolean)
    }

    /**
     * The vendors of [vendors] whose "purposes" (ids, or objects with an "id") hold one of the
     * purpose ids that are the keys of [purposeFilterMap]; all of them when the map is empty.
     */
    fun getVendorsByPurpose(purposeFilterMap: Map<String, Any>, vendors: JSONObject?): JSONObject {
        val result = JSONObject()
        if (vendors == null) return result
        vendors.keys().forEach { id ->
            val vendor = vendors.optJSONObject(id) ?: return@forEach
            val purposes = vendor.optJSONArray("purposes") ?: JSONArray()
            val ids = (0 until purposes.length()).map { purposes.optJSONObject(it)?.optString("id") ?: purposes.optString(it) }
            if (purposeFilterMap.isEmpty() || ids.any { it in purposeFilterMap.keys }) result.put(id, vendor)
        }
        return result
    }
}
