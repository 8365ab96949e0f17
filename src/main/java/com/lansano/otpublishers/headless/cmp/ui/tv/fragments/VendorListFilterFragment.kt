/*
 * Shows a TV sheet dialog where the user picks purpose filters for the vendor list, then applies
 * or clears them. onCreateView inflates and styles the layout from the shared companion
 * properties, then fills the RecyclerView with a FilterAdapter that receives the current purposes
 * list. The fragment itself handles key and focus events for the Apply, Clear and back controls.
 * Apply passes purposes to the callback and dismisses, Clear empties the selection, and back
 * dismisses. onStart pins the window to the end edge at a fixed width and full height.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.c_2
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.UI.TVUI.datautils.DataUtils
import com.lansano.otpublishers.headless.UI.TVUI.fragments.FragmentKeyListener
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.UI.adapter.FilterAdapter
import app.util7.AppUtils
import accessibility.AccessibilityAnnouncer
import compat.ViewTagStore
import listeners.LayoutChangeListener
import logging.ErrorLogger
import ui.sheet.SheetDialogFragment
import themes.ThemedContextWrapper

class VendorListFilterFragment : SheetDialogFragment(),
    View.OnKeyListener,
    View.OnFocusChangeListener {
  private lateinit var filterTitle : TextView
  private lateinit var filterList : RecyclerView
  /**
   * Receives the applied purposes through updateFilteredList; when it is null, Apply still
   * dismisses without reporting anything.
   */
  var callback : SdkListFragment? = null
  private var activity : FragmentActivity? = null
  private lateinit var backIcon : ImageButton
  private lateinit var btnClear: Button
  private lateinit var btnApply: Button
  /**
   * Starts empty and is replaced by setPurposes; the list is handed to the adapter and later to
   * updateFilteredList.
   */
  private var purposes: ArrayList<Any>? = ArrayList()
  private var filterAdapter: FilterAdapter? = null

  companion object {
    /**
     * These are shared by every instance. When vendorListUIProperty is null, no adapter is built
     * and the list stays empty.
     */
    internal var filterUIProperty: PCUIProperty? = null
    internal var vendorListUIProperty: DialogProperty? = null
  }

  /**
   * Call this before the view is created, since onCreateView passes the list held at that moment
   * to the adapter.
   */
  fun setPurposes(updatedPurposes: ArrayList<Any>) {
    this.purposes = updatedPurposes
  }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Cached here; when it is null, onCreateView falls back to a bare inflate with no views bound.
    activity = getActivity()
    setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.setOnShowListener(DialogShowListener(this, 0))
    dialog.setOnKeyListener(FragmentKeyListener(this, 28))
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    activity?.let { mActivity ->
      val layout = if (OTInternalUtils.needsAppCompatTheme(mActivity)) {
        val contextThemeWrapper = ThemedContextWrapper(mActivity, R.style.Theme_AppCompat_Light_NoActionBar)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        localInflater.inflate(R.layout.ot_tv_purpose_filter, container, false)
      }
      else {
        inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)
      }
      filterTitle = layout.findViewById(R.id.ot_tv_filter_title)
      filterList = layout.findViewById(R.id.ot_tv_filter_list)
      btnClear = layout.findViewById(R.id.ot_tv_filter_clear)
      btnApply = layout.findViewById(R.id.ot_tv_filter_apply)
      // Focus starts on the title rather than on a button.
      filterTitle.requestFocus()
      backIcon = layout.findViewById(R.id.tv_vl_filter_back)
      val filterLayout : LinearLayout = layout.findViewById(R.id.ot_tv_filter_layout)
      // AppUtils.parseColorOr is given black as the default for when no background color is
      // configured.
      filterLayout.setBackgroundColor(
        AppUtils.parseColorOr(Color.BLACK, vendorListUIProperty?.backgroundColor)
      )
      // The fragment acts as the key and focus listener for all three controls; onKey and
      // onFocusChange tell them apart by view id.
      btnApply.setOnKeyListener(this)
      btnClear.setOnKeyListener(this)
      btnApply.onFocusChangeListener = this
      btnClear.onFocusChangeListener = this
      backIcon.setOnKeyListener(this)
      backIcon.onFocusChangeListener = this
      val buttonProperty = vendorListUIProperty?.buttonProperty
      val fontColor = vendorListUIProperty?.colorValue?.e as String?
      //bacause default button state is not selected
      c_2.D(false, btnApply, buttonProperty)
      c_2.D(false, btnClear, buttonProperty)
      filterTitle.text = filterUIProperty?.titleText
      filterTitle.setTextColor(Color.parseColor(fontColor))
      c_2.w(false, buttonProperty, backIcon, fontColor)
      try {
        btnClear.text = vendorListUIProperty?.clearButtonText
        btnApply.text = (filterUIProperty?.applyButtonProperty as ButtonProperty?)?.label
        // Ensures the adapter always receives a non-null list.
        if (purposes == null) {
          purposes = ArrayList()
        }
        // Built only when vendorListUIProperty is set, with the filter array from DataUtils and
        // "#000000" as the text color when none is configured.
        filterAdapter = vendorListUIProperty?.let {
          FilterAdapter(
            DataUtils.getInstance().getFilterArray(activity),
            vendorListUIProperty?.colorValue?.e as String? ?: "#000000",
            purposes,
            this,
            it
          )
        }

        filterList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        filterList.adapter = filterAdapter
      } catch (e: Exception) {
        ErrorLogger.logException("error while populating SDK List fields", e, 6, "TVVendorListFilter")
      }
      return layout
    }

    return inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)
  }

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    val buttonProperty = vendorListUIProperty?.buttonProperty
    if (v.id == R.id.ot_tv_filter_clear) {
      c_2.D(hasFocus, btnClear, buttonProperty)
    }
    if (v.id == R.id.ot_tv_filter_apply) {
      c_2.D(hasFocus, btnApply, buttonProperty)
    }
    // The back icon is restyled only when a button property exists.
    if(v.id == R.id.tv_vl_filter_back && buttonProperty!=null) {
      val fontColor = vendorListUIProperty?.colorValue?.e as String?
      c_2.w(hasFocus, buttonProperty, backIcon, fontColor)
    }
  }

  override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
    // Clear gives both the adapter selection and purposes new empty lists, redraws the rows, and
    // announces the configured clear text (empty if none is set). The event is then consumed.
    if (view.id == R.id.ot_tv_filter_clear
      && c_2.m(keyCode, keyEvent) == 21) {
      filterAdapter?.selectedFilters = ArrayList() //set empty list to remove selected state
      filterAdapter?.notifyDataSetChanged()
      purposes = ArrayList()
      activity?.let { mActivity ->
        val clearFilters = vendorListUIProperty?.clearAnnouncement ?: ""
        AccessibilityAnnouncer.announce(mActivity, clearFilters)
      }
      return true
    }

    if (view.id == R.id.ot_tv_filter_apply
      && c_2.m(keyCode, keyEvent) == 21) {
      // Apply reports purposes only when the list is non-null, but always dismisses.
      if (purposes != null) {
        callback?.updateFilteredList(purposes!!)
      }
      dismiss()
      return true
    }
    else if(keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
      dismiss()
      return true
    }

    if (view.id == R.id.tv_vl_filter_back
      && c_2.m(keyCode, keyEvent) == 21) {
      dismiss()
      return true
    }

    // Other keys are not consumed and fall through to the default handling.
    return false
  }

  override fun onStart() {
    super.onStart()
    dialog?.let { dialog ->
      dialog.window?.let { dialogWindow ->
        val windowParams = dialogWindow.attributes
        // Anchors the sheet to the end edge, with its width taken from ot_detail_dialog_width and
        // its height filling the screen.
        windowParams.gravity = Gravity.END
        windowParams.width = resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = windowParams

        dialogWindow.setWindowAnimations(R.style.OTRightDialogAnimation)

        val backgroundColor = vendorListUIProperty?.backgroundColor
        // When a background color is configured, the decor view behind the sheet gets the color
        // that c_2.B returns for it; otherwise the default is left unchanged.
        if (!backgroundColor.isNullOrEmpty()) {
          val darkenBgColor = c_2.B(backgroundColor)
          dialogWindow.decorView.setBackgroundColor(Color.parseColor(darkenBgColor))
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    if (activity == null || AccessibilityAnnouncer.getAccessibilityManager(activity!!) != null) {
      // accessibility setup for the title, the buttons and the back icon
      ViewTagStore.setAccessibilityHeading(filterTitle, true)

      // Each control gets its own FilterDialogAccessibilityDelegate, told apart by index: 0 for
      // Apply, 1 for Clear and 2 for the back icon.
      btnApply.accessibilityDelegate = FilterDialogAccessibilityDelegate(this, 0)
      btnClear.accessibilityDelegate = FilterDialogAccessibilityDelegate(this, 1)

      backIcon.contentDescription = vendorListUIProperty?.backLabel?.label
      backIcon.accessibilityDelegate = FilterDialogAccessibilityDelegate(this, 2)

      activity?.let { mActivity ->
        if (AccessibilityAnnouncer.isScreenReaderEnabled(mActivity)) {
          // With a screen reader on, the title and the filter description are spoken as one
          // announcement, joined by ". ".
          val announcementText = filterTitle.text.toString() + ". " + vendorListUIProperty?.filterDescription
          AccessibilityAnnouncer.sendAnnouncement(mActivity, announcementText)
        }
      }
    }

    // Attached after onCreateView has given the list its layout manager and adapter; the listener
    // receives this fragment and 3.
    filterList.addOnLayoutChangeListener(LayoutChangeListener(this, 3))
  }
}
