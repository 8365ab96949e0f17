package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import animation.HashHelper

import app.tasks.Animator2

import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Helper.f_2
import com.lansano.otpublishers.headless.Internal.Helper.g_2
import com.lansano.otpublishers.headless.UI.adapter.x_2

import dialog.OTDialogUtils

/**
 * Lists custom preference rows. Every list element must be a b_2, or binding throws
 * ClassCastException.
 */
class CustomPreferencesAdapter(private val ctx: Context,
                               private val otUCPurposesCustomPreferencesModelArrayList: ArrayList<Any?>,
                               private val headerText: String?,
                               private val footerText: String?,
                               private val descTextColor: String,
                               ucPurposesFragment: com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a_2?,
                               private val otucPurposesDataUtils: f_2,
                               private val showFooter: Boolean,
) : RecyclerView.Adapter<PurposeItemViewHolder>(), com.lansano.otpublishers.headless.UI.a_2 {

    /**
     * Stays null if loading in init fails; rows then show no status text.
     */
    private var consentData: Animator2? = null

    /**
     * A failure here is logged, not thrown, so the adapter is still built.
     */
    init {
        try {
            OTDialogUtils.prepare(ctx, null)
            consentData = com.lansano.otpublishers.headless.cmp.a_2.f(ctx)
        } catch (e: Exception) {
            HashHelper.log("error in parsing ucp data ", e, 6, "OneTrust")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeItemViewHolder {
        val view = g_2.h(parent, R.layout.ot_uc_purposes_item_list, parent, false,
            "from(parent.context)\n   \u2026item_list, parent, false)")
        return PurposeItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PurposeItemViewHolder, position: Int) {
        // Uses the holder's current adapter position, shadowing the position parameter.
        val position = holder.adapterPosition
        val items = otUCPurposesCustomPreferencesModelArrayList[position]

        val customPref = items as com.lansano.otpublishers.headless.UI.DataModels.b_2

        val nameView = holder.titleView
        nameView.text = customPref.b

        val status = holder.statusView
        // A null consentData or a null status leaves the status view empty.
        status.text = consentData?.statusText as String?

        (nameView).setTextColor(Color.DKGRAY)
        (status).setTextColor(Color.DKGRAY)

        // Each bind builds a new fragment carrying its tag argument; a row click hands it to x_2
        // with mode 2.
        val fragment: Fragment = com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.b_2().apply {
            val args = Bundle()
            args.putString("FRAGMENT_TAG", "OT_CONSENT_PREF_OPTION_FRAGMENT_TAG")
            arguments = args
        }

        holder.mainLayout.setOnClickListener(x_2(fragment, this, holder, 2))
    }

    /**
     * One row per element of the list passed in.
     */
    override fun getItemCount() = otUCPurposesCustomPreferencesModelArrayList.size

    override fun a(position: Int) {
        throw NullPointerException()
    }
}
