/*
 * Shows each custom preference as a row with its name and a shared options title, and opens an
 * options dialog fragment for that preference when the row is tapped. Construction sets up the
 * dialog helpers and loads the purposes display data once. If parsing fails, the error is logged
 * and the data stays null, so the status text stays empty. Binding reads the holder's current
 * position and builds a fresh options fragment. On click, that fragment gets the preference, the
 * consent handler and the owning purposes fragment.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

import com.lansano.otpublishers.headless.UI.DataModels.UcpPurposesData

import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler
import com.lansano.otpublishers.headless.UI.DataModels.CustomPreference
import com.lansano.otpublishers.headless.cmp.UiPropertyParser
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.UcOptionsFragment
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.UcPurposesFragment

import dialogs.OTDialogUtils

/**
 * Lists custom preference rows. Every list element must be a CustomPreference, or binding throws
 * ClassCastException.
 */
class CustomPreferencesAdapter(private val ctx: Context,
                               private val otUCPurposesCustomPreferencesModelArrayList: ArrayList<Any?>,
                               private val headerText: String?,
                               private val footerText: String?,
                               private val descTextColor: String,
                               private val ucPurposesFragment: UcPurposesFragment?,
                               private val otucPurposesDataUtils: UcpHandler,
                               private val showFooter: Boolean,
) : RecyclerView.Adapter<PurposeItemViewHolder>(), com.lansano.otpublishers.headless.UI.OTUIListener {

    /**
     * Display data for the purposes screen, or null when loading failed, in which case rows show
     * no status title.
     */
    private var consentData: UcpPurposesData? = null

    init {
        try {
            // The dialog helpers are set up before the data is loaded. An exception from either
            // step lands in the catch below, so the adapter is still created.
            OTDialogUtils.initDialogUtils(ctx, null)
            consentData = UiPropertyParser.loadUcpPurposesData(ctx)
        } catch (e: Exception) {
            OTLogger.log(6, "OneTrust", "error in parsing ucp data $e")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ot_uc_purposes_item_list, parent, false)

        return PurposeItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PurposeItemViewHolder, position: Int) {
        // Shadows the bound argument with the holder's current adapter position, and that index is
        // the one used to read the list.
        val position = holder.adapterPosition
        val items = otUCPurposesCustomPreferencesModelArrayList[position]

        val customPref = items as CustomPreference

        val nameView = holder.titleView
        nameView.text = customPref.name

        val status = holder.statusView
        // Every row shows the same options title from the display data, not a status of its own
        // preference.
        status.text = consentData?.cpOptionsTitle

        (nameView).setTextColor(Color.DKGRAY)
        (status).setTextColor(Color.DKGRAY)

        // A new options fragment is created on every bind and shown only when the row is clicked.
        // Its tag argument is set before show can be called.
        val fragment: Fragment = UcOptionsFragment().apply {
            val args = Bundle()
            args.putString("FRAGMENT_TAG", "OT_CONSENT_PREF_OPTION_FRAGMENT_TAG")
            arguments = args
        }

        holder.mainLayout.setOnClickListener { (fragment as UcOptionsFragment).show(customPref, otucPurposesDataUtils, ucPurposesFragment) }
    }

    override fun getItemCount() = otUCPurposesCustomPreferencesModelArrayList.size

    override fun onDialogResult(otResponseCode: Int) {
        throw NullPointerException()
    }
}
