package com.lansano.otpublishers.headless.UI.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import colors.ColorUtils
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvGroupViewHolder
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFilterFragment
import org.json.JSONObject

/**
 * The purposes of the TV vendor list's filter sheet ([TvVendorListFilterFragment]): one row per
 * purpose group in [textColor]; selecting a row adds its group id to [selectedFilters] (the
 * sheet's map, applied to the vendor list by its Apply button) or takes it out. A chosen row shows
 * in the menu's active colours.
 */
class FilterAdapter(
    private val groups: List<JSONObject>,
    private val textColor: String,
    var selectedFilters: HashMap<String, Any>,
    private val fragment: TvVendorListFilterFragment,
    private val uiProperty: DialogProperty?,
) : RecyclerView.Adapter<TvGroupViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TvGroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ot_tv_list_item, parent, false))

    override fun onBindViewHolder(holder: TvGroupViewHolder, position: Int) {
        val group = groups[position]
        val id = group.optString("groupId")
        holder.groupName.text = group.optString("groupName")
        style(holder, id in selectedFilters)
        holder.itemView.setOnKeyListener { _, keyCode, event ->
            if (TvStyleUtils.remoteKeyAction(keyCode, event) != 21) return@setOnKeyListener false
            if (selectedFilters.remove(id) == null) selectedFilters[id] = group.optString("groupName")
            fragment.selectedFilters = selectedFilters
            style(holder, id in selectedFilters)
            true
        }
    }

    private fun style(holder: TvGroupViewHolder, chosen: Boolean) {
        val menu = uiProperty?.menuProperty
        holder.groupLayout.setBackgroundColor(if (chosen) ColorUtils.parseColor(Color.DKGRAY, menu?.activeColor) else Color.TRANSPARENT)
        holder.groupName.setTextColor(ColorUtils.parseColor(Color.WHITE, if (chosen) menu?.activeTextColor else textColor))
    }

    override fun getItemCount(): Int = groups.size
}
