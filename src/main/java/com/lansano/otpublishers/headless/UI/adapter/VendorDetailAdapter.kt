package com.lansano.otpublishers.headless.UI.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import com.lansano.otpublishers.headless.UI.UIProperty.VendorDetailsProperty
import org.json.JSONArray
import org.json.JSONObject

/**
 * One section of a vendor's details: its purposes, features or data declarations ([items], each a
 * {"id", "name"} or a plain name), in [textColor]. With [retention] ({"<purpose id>": period}) a
 * purpose shows how long its data is kept, in [retentionUnit]. [kind] 0 lists data declarations, 1
 * purposes and features.
 */
class VendorDetailAdapter(
    private val items: JSONArray,
    private val textColor: String,
    private val uiProperty: VendorDetailsProperty?,
    private val otConfiguration: OTConfiguration?,
    private val retention: JSONObject?,
    private val retentionUnit: String?,
    private val kind: Int
) : RecyclerView.Adapter<VendorDetailAdapter.ItemHolder>() {

    class ItemHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.ot_vendor_details_purpose_item, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items.optJSONObject(position)
        val name = item?.optString("name") ?: items.optString(position)
        val period = item?.optString("id")?.let { retention?.optString(it) }?.takeIf { it.isNotEmpty() }
        holder.text.text = if (kind == 1 && period != null) "$name ($period $retentionUnit)" else name
        holder.text.setTextColor(Color.parseColor(textColor))
        val font = (uiProperty?.descriptionProperty?.c as? FontProperty)?.typeFaceKey
        otConfiguration?.getOtTypeFaceMap(font)?.let { holder.text.typeface = it }
    }

    override fun getItemCount() = items.length()
}
