package com.lansano.otpublishers.headless.UI.TVUI.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import colors.ColorUtils
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvGroupViewHolder
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvPreferenceCenterFragment
import org.json.JSONArray

/**
 * The TV preference centre's list of [groups] (the notice first, the partners link, then the purpose
 * groups), one focusable row each in the menu colours of [property]. A row that takes focus shows its
 * group's details in [fragment]; the remote's right key leads to the buttons, select on the partners
 * link opens the vendor list.
 */
class TvGroupAdapter(
    private val context: Context,
    private val groups: JSONArray,
    private val fragment: TvPreferenceCenterFragment,
    private val property: DialogProperty
) : RecyclerView.Adapter<TvGroupViewHolder>() {
    /** The row that had focus last (restored when the list is shown again). */
    var focusedPosition = 0

    /** The row whose details show. */
    var selectedIndex = 0
        set(value) {
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TvGroupViewHolder(LayoutInflater.from(context).inflate(R.layout.ot_tv_list_item, parent, false))

    override fun onBindViewHolder(holder: TvGroupViewHolder, position: Int) {
        val group = groups.getJSONObject(position)
        holder.groupName.text = group.optString("groupName")
        style(holder, holder.groupLayout.hasFocus())
        holder.groupLayout.setOnFocusChangeListener { _, hasFocus ->
            style(holder, hasFocus)
            if (hasFocus && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                focusedPosition = holder.bindingAdapterPosition
                fragment.selectGroup(groups.getJSONObject(focusedPosition), focusedPosition)
            }
        }
        holder.groupLayout.setOnKeyListener { _, keyCode, event ->
            when (TvStyleUtils.remoteKeyAction(keyCode, event)) {
                22 -> { fragment.setFocusedItem(holder.bindingAdapterPosition); fragment.handleDpadKey(22); true }
                21 -> if (group.optBoolean("IS_PARTNERS_LINK")) { fragment.handleDpadKey(17); true } else false
                else -> false
            }
        }
    }

    override fun getItemCount(): Int = groups.length()

    private fun style(holder: TvGroupViewHolder, focused: Boolean) {
        val selected = holder.bindingAdapterPosition == selectedIndex
        val background = when {
            focused -> property.menuProperty.focusColor
            selected -> property.menuProperty.activeColor
            else -> property.menuProperty.color
        }
        val text = when {
            focused -> property.menuProperty.focusTextColor
            selected -> property.menuProperty.activeTextColor
            else -> property.menuProperty.textColor
        }
        holder.groupLayout.setBackgroundColor(ColorUtils.parseColor(if (focused) Color.LTGRAY else Color.TRANSPARENT, background))
        holder.groupName.setTextColor(ColorUtils.parseColor(if (focused) Color.BLACK else Color.WHITE, text))
        holder.groupName.visibility = View.VISIBLE
    }
}
