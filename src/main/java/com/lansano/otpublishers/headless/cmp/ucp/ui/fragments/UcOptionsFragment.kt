package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler
import com.lansano.otpublishers.headless.UI.DataModels.CustomPreference
import com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.PurposeOptionsAdapter

/**
 * The options of one custom preference of a universal consent purpose, as checkboxes or radio buttons
 * (its displayAs); each choice goes to the SDK's [UcpHandler], and the purposes sheet saves them.
 */
class UcOptionsFragment : BottomSheetDialogFragment() {
    var preference: CustomPreference? = null
    var ucpHandler: UcpHandler? = null

    /** Shows the options of [preference] over [host] (the purposes sheet), under the tag of its arguments. */
    fun show(preference: CustomPreference, handler: UcpHandler, host: Fragment?) {
        this.preference = preference
        ucpHandler = handler
        host?.let { show(it.childFragmentManager, arguments?.getString("FRAGMENT_TAG")) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ot_uc_options_sheet, container, false)
        val preference = preference
        view.findViewById<TextView>(R.id.uc_options_title).text = preference?.name
        view.findViewById<TextView>(R.id.uc_options_description).text = preference?.description
        view.findViewById<View>(R.id.uc_options_close).setOnClickListener { dismiss() }
        val list = view.findViewById<RecyclerView>(R.id.uc_options_list)
        list.layoutManager = LinearLayoutManager(context)
        val handler = ucpHandler
        if (preference != null && handler != null) {
            list.adapter = PurposeOptionsAdapter(ArrayList(preference.options), preference.displayAs, handler, true)
        }
        return view
    }
}
