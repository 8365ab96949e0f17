package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import colors.ColorUtils
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCDataModel
import org.json.JSONObject

/**
 * The details of the group that is focused in the TV preference centre's list ([groupDetails]): its
 * name, its description and, for a purpose group, its consent, which the user switches here (a
 * pending choice of [sdk], saved when the preference centre is confirmed). An always-active group
 * shows its consent on and fixed; the notice and the partners link have none.
 */
class PreferenceCenterFragment : Fragment() {
    var groupDetails: JSONObject? = null
    var eventListener: OTEventListener? = null
    var tvFragment: TvPreferenceCenterFragment? = null
    var sdk: OTPublishersHeadlessSDK? = null
    var cmpConfig: PCDataModel? = null
    var uiProperty: DialogProperty? = null

    private var title: TextView? = null
    private var description: TextView? = null
    private var consent: CheckBox? = null

    /** What a screen reader reads first in the details: the partners link's name, else the consent, the name, the description. */
    val partnersLinkView: View? get() = title
    val primaryFocusView: View? get() = consent
    val secondaryFocusView: View? get() = title
    val fallbackFocusView: View? get() = description

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ot_pc_group_detail_tv, container, false)
        title = view.findViewById(R.id.ot_tv_group_title)
        description = view.findViewById(R.id.ot_tv_group_desc)
        consent = view.findViewById(R.id.ot_tv_group_consent)
        consent?.setOnKeyListener { _, keyCode, event ->
            when (TvStyleUtils.remoteKeyAction(keyCode, event)) {
                24 -> { tvFragment?.focusGroupList(); true }
                22 -> { tvFragment?.confirmButton?.requestFocus(); true }
                else -> false
            }
        }
        reloadGroup()
        return view
    }

    /** Shows [groupDetails] again (another group was focused, or its consent changed elsewhere). */
    fun reloadGroup() {
        val group = groupDetails ?: return
        val titleView = title ?: return
        titleView.text = group.optString("groupName")
        titleView.setTextColor(ColorUtils.parseColor(Color.WHITE, uiProperty?.itemTitleProperty?.e as String?))
        description?.text = group.optString("groupDescription")
        description?.setTextColor(ColorUtils.parseColor(Color.LTGRAY, uiProperty?.summaryDescriptionProperty?.e as String?))
        val groupId = group.optString("groupId")
        val box = consent ?: return
        box.setOnCheckedChangeListener(null)
        if (groupId.isEmpty() || sdk == null) {
            box.visibility = View.GONE
            return
        }
        box.visibility = View.VISIBLE
        box.text = uiProperty?.consentText ?: cmpConfig?.consentText
        val alwaysActive = group.optString("status") == "always active"
        box.isChecked = alwaysActive || sdk!!.getPurposeConsentLocal(groupId) == 1
        box.isEnabled = !alwaysActive
        box.setOnCheckedChangeListener { _, checked -> sdk?.updatePurposeConsent(groupId, checked) }
    }

    /** The preference centre shows again (a screen over it closed): the group's consent may have changed. */
    fun onParentResume() = reloadGroup()

    /** Focus into the details: the group's consent where it has one, else its name. */
    fun confirmSelection() {
        val box = consent
        if (box != null && box.visibility == View.VISIBLE && box.isEnabled) box.requestFocus() else title?.requestFocus()
    }
}
