/*
 * Shows a vendor's title and a QR code built from qrCodeUrl in a full-height sheet docked to the
 * right edge of a TV screen. All styling comes from the companion uiProperty, which every instance
 * shares and which must be set before the view is built; when it is null, the views keep their
 * layout defaults. onCreate saves the context, onCreateView binds and styles the views and loads
 * the QR image, onStart sizes the window, and onViewCreated adds extra accessibility on one
 * manufacturer's TVs. Back, Escape and the back button each dismiss the sheet.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fennovex.officialmotogp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.Helper.OTThemeUtils
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import com.lansano.otpublishers.headless.UI.UIProperty.VendorDetailProperty
import com.lansano.otpublishers.headless.Internal.syncnotif.SyncFocusListener
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils
import colors.ColorUtils
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import accessibility.AccessibilityAnnouncer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TvVendorQrCodeFragment : BottomSheetDialogFragment() {
    /**
     * The link encoded into the QR image. When it is null, no image is loaded.
     */
    var qrCodeUrl: String? = null
    /**
     * Shown as the title and used in both the QR content description and the accessibility
     * announcement.
     */
    var vendorTitle: String? = null
    var fragmentContext: Context? = null
    lateinit var vendorLayout: LinearLayout
    lateinit var qrLayout: LinearLayout
    lateinit var backButton: ImageButton
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
        // Saved here and read by onCreateView and onViewCreated. When it is null, onCreateView
        // returns without binding views and onViewCreated does nothing, so the lateinit fields are
        // never read unbound.
        fragmentContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Expands the sheet fully once the dialog shows.
            setOnShowListener { dialog ->
                val bottomSheet =
                    (dialog as? BottomSheetDialog)?.findViewById<FrameLayout?>(com.fennovex.officialmotogp.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            // Dismiss on back or escape key release
            setOnKeyListener { _: DialogInterface?, keyCode: Int, keyEvent: KeyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    // Consumes only key-up of Back or Escape and dismisses the sheet. Every other
                    // event returns false.
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                            dismiss()
                            return@setOnKeyListener true
                        }
                    }
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a saved context, the plain layout is returned with no views bound, styled or
        // filled.
        val activeContext = fragmentContext
            ?: return inflater.inflate(R.layout.ot_tv_vendor_qrcode, container, false)
        val inflatedView: View = if (OTInternalUtils.isTvDevice(activeContext)) {
            OTThemeUtils.getThemedInflater(activeContext, R.style.Theme_AppCompat_Light_NoActionBar, inflater)
                .inflate(R.layout.ot_tv_vendor_qrcode, container, false)
        } else inflater.inflate(R.layout.ot_tv_vendor_qrcode, container, false)

        vendorLayout = inflatedView.findViewById(R.id.vendor_qrcode_tv_layout)
        qrLayout = inflatedView.findViewById(R.id.ot_tv_qrcode_layout)
        val titleTextView = inflatedView.findViewById<TextView>(R.id.ot_tv_qr_code_vendor_title)
        val qrCodeImageView = inflatedView.findViewById<ImageView>(R.id.ot_tv_qr_code_vendor)
        backButton = inflatedView.findViewById(R.id.tv_qrcode_back)

        titleTextView.text = vendorTitle
        val dialogProperty = uiProperty
        val buttonProperty = dialogProperty?.savePreferencesButton
        val bgColor = buttonProperty?.backgroundColor
        // The item title color drives the title text, the QR image color and the back button
        // styling. When it is null or empty, the title keeps its layout color.
        val fontColor = dialogProperty?.itemTitleProperty?.e as String?
        if (!OTInternalUtils.isNullOrEmpty(bgColor)) vendorLayout.setBackgroundColor(Color.parseColor(bgColor))
        if (!OTInternalUtils.isNullOrEmpty(fontColor)) titleTextView.setTextColor(Color.parseColor(fontColor))
        // The QR image loads only when a host activity is attached and qrCodeUrl is non-null.
        activity?.let { hostActivity ->
            qrCodeUrl?.let { OTQRCodeUtils.loadQrCode(it, hostActivity, "#00000000", fontColor, qrCodeImageView) }
        }
        // When present, this replaces the back-button color set above, so the dialog background color
        // is the one the layout keeps.
        if (!OTInternalUtils.isNullOrEmpty(uiProperty?.backgroundColor)) vendorLayout.setBackgroundColor(Color.parseColor(uiProperty?.backgroundColor))
        // Styled as unfocused here. SyncFocusListener gets the same button property and color to
        // handle later focus changes.
        buttonProperty?.run { TvStyleUtils.styleIconButton(false, buttonProperty, backButton, fontColor) }

        backButton.onFocusChangeListener = SyncFocusListener(buttonProperty, this@TvVendorQrCodeFragment, fontColor)
        val focusButtonDescription = uiProperty?.backButton?.voiceOverText
        backButton.contentDescription = focusButtonDescription

        // Replaces the "<X>" placeholder in the label with the title and sets the result as the QR
        // layout's content description. For example, "Scan for <X>" with title "Vendor A" becomes
        // "Scan for Vendor A". A null or empty label leaves the description unset.
        uiProperty?.qrCodeAriaLabel?.takeIf { it.isNotEmpty() }?.let {
            val isAnnounce: String =
                it.replace("<X>", titleTextView.text.toString())
            inflatedView.findViewById<View>(R.id.ot_tv_qrcode_layout).contentDescription =
                isAnnounce
        }

        // Back
        backButton.setOnClickListener { dismiss() }

        return inflatedView
    }

    /**
     * Docks the window to the end edge at the detail dialog width and full height. The decor
     * background comes from ColorUtils.parseColor with Color.BLACK and the expanded dialog
     * background color, and is left alone when that color is null.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.run {
                attributes.apply {
                    gravity = Gravity.END
                    width = getResources().getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
                    height = WindowManager.LayoutParams.MATCH_PARENT
                    attributes = this
                }
                setWindowAnimations(R.style.OTRightDialogAnimation)
                val bkgColor = uiProperty?.backgroundColor
                bkgColor?.let {
                    val bkgColor = TvStyleUtils.expandShortColor(it)
                    decorView.setBackgroundColor(ColorUtils.parseColor(Color.BLACK, bkgColor))
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activeContext = fragmentContext
        if (activeContext != null) {
            val accessibilityManager =
                activeContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (accessibilityManager.isEnabled) {
                val uiModeManager = activeContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                // Runs only on a TV-mode device from the named manufacturer with accessibility
                // enabled. It links down-focus from the back button to the QR layout and makes
                // that layout focusable.
                if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION && Build.MANUFACTURER.equals("Amazon",
                        ignoreCase = true)
                ) {
                    // Amazon TV with accessibility on: make the QR code focusable and announce it
                    backButton.nextFocusDownId = qrLayout.id
                    (qrLayout).apply {
                        isFocusableInTouchMode = true
                        isFocusable = true
                    }
                    // Joins the title and the vendor detail accessibility label. For example,
                    // "Vendor A" and "QR code" give "Vendor A. QR code".
                    val announceQrCodeContDesc =
                        "$vendorTitle. ${(TvDataUtils.getInstance().vendorDetailProperty as VendorDetailProperty).accessibilityLabel}"
                    AccessibilityAnnouncer.announce(activeContext, announceQrCodeContDesc)
                }
            }
        }
    }

    companion object {
        /**
         * Static, so a value set for one sheet stays for every later instance until it is
         * replaced.
         */
        var uiProperty: DialogProperty? = null
    }

}
