package com.lansano.otpublishers.headless.UI.TVUI.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import colors.ColorUtils
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvGroupViewHolder
import org.json.JSONArray

/**
 * Lists the texts of a purpose group's [items] (its illustrations) on TV, one focusable row each,
 * in [textColor]. [kind] is the variant of list (0 for illustrations).
 */
class TvSubGroupAdapter(
    private val context: Context,
    private val textColor: String,
    private val items: JSONArray,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : RecyclerView.Adapter<TvGroupViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TvGroupViewHolder(LayoutInflater.from(context).inflate(R.layout.ot_tv_list_item, parent, false))

    override fun onBindViewHolder(holder: TvGroupViewHolder, position: Int) {
        holder.groupName.text = items.optString(position)
        holder.groupName.setTextColor(ColorUtils.parseColor(Color.GRAY, textColor))
    }

    override fun getItemCount(): Int = items.length()
}
