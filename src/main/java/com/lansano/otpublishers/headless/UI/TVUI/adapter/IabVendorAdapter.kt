package com.lansano.otpublishers.headless.UI.TVUI.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import colors.ColorUtils
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvGroupViewHolder
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListTvFragment
import org.json.JSONObject

/**
 * The rows of the TV vendor list ([VendorListTvFragment]): the vendors of the SDK's IAB list, only
 * those serving the chosen purposes when [isPurposeFilterEnabled], and only those whose names start
 * in the chosen alphabet ranges ([selectedFilters], "A_F", "G_L", "M_R", "S_Z"). A row that gets
 * focus or is selected shows its vendor's details; right moves on to the list's buttons.
 */
open class IabVendorAdapter(
    var vendorUtils: OTVendorUtils,
    private val listFragment: VendorListTvFragment,
    private val sdk: OTPublishersHeadlessSDK,
    var isPurposeFilterEnabled: Boolean,
    var purposeFilterMap: HashMap<String, Any>?,
    private val context: Context,
) : RecyclerView.Adapter<TvGroupViewHolder>() {
    /** The SDK's vendor list that the rows show. */
    protected open val vendorMode = "iab"
    var pcProperty: DialogProperty? = null
    var selectedFilters: ArrayList<String> = ArrayList()
    var selectedPosition = 0
    private var vendors = ArrayList<JSONObject>()

    /** Reads the vendors again through the filters; each has its "id". */
    fun refreshVendors(): ArrayList<JSONObject> {
        val all = sdk.getVendorListUI(vendorMode)
        val data = if (isPurposeFilterEnabled) vendorUtils.getVendorsByPurpose(purposeFilterMap ?: HashMap(), all) else all
        vendors = ArrayList()
        data?.keys()?.forEach { id ->
            val vendor = data.getJSONObject(id)
            if (inSelectedRanges(vendor.optString("name"))) vendors.add(vendor)
        }
        return vendors
    }

    private fun inSelectedRanges(name: String): Boolean {
        if (selectedFilters.isEmpty()) return true
        val first = name.firstOrNull()?.uppercaseChar() ?: return false
        return selectedFilters.any { range -> range.length == 3 && first in range[0]..range[2] }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TvGroupViewHolder(LayoutInflater.from(context).inflate(R.layout.ot_tv_list_item, parent, false))

    override fun onBindViewHolder(holder: TvGroupViewHolder, position: Int) {
        val vendor = vendors[position]
        holder.groupName.text = vendor.optString("name")
        holder.groupName.setTextColor(ColorUtils.parseColor(Color.WHITE, pcProperty?.menuProperty?.textColor))
        val row = holder.itemView
        if (vendor.has("IS_EMPTY_OBJECT")) {
            row.onFocusChangeListener = null
            row.setOnKeyListener(null)
            return
        }
        row.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) show(holder.bindingAdapterPosition) }
        row.setOnKeyListener { _, keyCode, event ->
            when (TvStyleUtils.remoteKeyAction(keyCode, event)) {
                21 -> { show(holder.bindingAdapterPosition); listFragment.onVendorDetailOpened(); true }
                22 -> { listFragment.onListKeyEvent(22); true }
                else -> false
            }
        }
    }

    private fun show(position: Int) {
        // A row whose details already show beside the list keeps them.
        if (position == RecyclerView.NO_POSITION || position == listFragment.selectedIndex && listFragment.isDetailShowing) return
        selectedPosition = position
        listFragment.loadVendorDetail(position, vendors[position].optString("id"))
    }

    override fun getItemCount(): Int = vendors.size
}
