/*
 * Binds each universal consent purpose to a row: its name, an optional description, a consent
 * switch that mirrors UcpHandler, and a nested list of its custom preferences. Switch changes go
 * straight to the handler, so the adapter keeps no copy of the choices.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler
import com.lansano.otpublishers.headless.UI.DataModels.UcpPurposesData
import com.lansano.otpublishers.headless.UI.OTUIListener
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.UcPurposesFragment

/**
 * The universal consent purposes of [purposeData], one row each: its name, description and consent
 * switch, and below it its custom preferences, each of which opens the sheet of its options over the
 * screen ([listener]). Choices go to [ucpHandler]; the screen saves them.
 */
class UcPurposesAdapter(
    private val context: Context,
    private val purposeData: UcpPurposesData?,
    private val listener: OTUIListener,
    private val ucpHandler: UcpHandler
) : RecyclerView.Adapter<PurposeViewHolder>() {

    /**
     * This is a getter, so each call reads purposeData again; a null purposeData or a null purpose
     * list gives zero rows.
     */
    private val purposes get() = purposeData?.purposes.orEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeViewHolder =
        PurposeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ot_uc_purposes_item, parent, false))

    override fun onBindViewHolder(holder: PurposeViewHolder, position: Int) {
        val purpose = purposes[position]
        val id = purpose.id.orEmpty()
        holder.nameView.text = purpose.label
        holder.descriptionView.text = purpose.description
        holder.descriptionView.visibility = if (purpose.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Detaches the old listener first. A recycled row still holds the previous purpose's
        // listener, which would otherwise report the restored state to the handler as a user
        // choice.
        holder.toggle.setOnCheckedChangeListener(null)
        // Only a handler value of 1 shows as on; any other value shows as off.
        holder.toggle.isChecked = ucpHandler.getPurposeConsent(id) == 1
        holder.toggle.setOnCheckedChangeListener { _, checked -> ucpHandler.updatePurposeConsent(id, checked) }
        holder.topicList.visibility = View.GONE
        holder.childList.layoutManager = LinearLayoutManager(context)
        holder.childList.adapter = CustomPreferencesAdapter(
            context, ArrayList<Any?>(purpose.customPreferences), null, null, "#FF333333",
            listener as? UcPurposesFragment, ucpHandler, false
        )
        // There is no divider under the last row. With three purposes, position 2 hides it, and
        // positions 0 and 1 show it.
        holder.divider.visibility = if (position == purposes.size - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount() = purposes.size
}
