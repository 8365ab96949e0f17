/*
 * Turns a disclosure response into one text line per stored item, hands those lines to the vendor
 * details fragment's disclosure list, and then shows that section. Parsing runs on the callback's
 * thread; only the view changes are posted to the layout.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.adapter.VendorDetailAdapter
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to a vendor's device storage disclosure request ({"disclosures": [{"identifier", "type",
 * "domain", "purposes": [purpose ids]}]}): [fragment] lists each stored item with the names of its
 * purposes, taken from the kept [purposes] ({"<id>": {"name"}}). A failed request leaves the
 * disclosure section hidden.
 */
class DisclosureCallback(private val fragment: VendorDetailFragment, private val purposes: JSONObject) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        // A missing body or text that is not JSON gives null. Like an empty list, it returns
        // before the section is made visible.
        val disclosures = response.body()?.let { runCatching { JSONObject(it).optJSONArray("disclosures") }.getOrNull() }
        if (disclosures == null || disclosures.length() == 0) return
        val rows = JSONArray()
        for (i in 0 until disclosures.length()) {
            val disclosure = disclosures.getJSONObject(i)
            val ids = disclosure.optJSONArray("purposes") ?: JSONArray()
            // Purpose ids that are not found in purposes are dropped instead of being shown as
            // ids.
            val names = (0 until ids.length()).mapNotNull { purposes.optJSONObject(ids.optString(it))?.optString("name") }
            val parts = listOf(disclosure.optString("type"), disclosure.optString("domain")).filter { it.isNotEmpty() } + names
            // For identifier "uid", type "cookie", an empty domain and one purpose named
            // "Storage", this gives "uid (cookie, Storage)"; with no parts it is just "uid".
            rows.put(disclosure.optString("identifier") + if (parts.isEmpty()) "" else " (${parts.joinToString(", ")})")
        }
        fragment.disclosureLayout.post {
            fragment.disclosureLayout.visibility = View.VISIBLE
            fragment.disclosureTitleText.visibility = View.VISIBLE
            fragment.disclosureRecyclerView.layoutManager = LinearLayoutManager(fragment.context)
            // Kind 0 with no retention data, so each row shows its text as built above; an unset
            // purpose colour falls back to black.
            fragment.disclosureRecyclerView.adapter = VendorDetailAdapter(
                rows, fragment.purposeColor.takeUnless { it.isNullOrEmpty() } ?: "#000000",
                fragment.uiProperty, fragment.otConfiguration, null, null, 0
            )
        }
    }

    /**
     * Only logs the failure; the disclosure section stays as it was.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        OTLogger.log(6, "OTCMP", "IAB Vendor Disclosure API failed: ${t.message}")
    }
}
