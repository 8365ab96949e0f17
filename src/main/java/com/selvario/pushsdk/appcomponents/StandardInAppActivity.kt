/*
 * Activity that shows one standard in-app message as an alert dialog. onCreate reads JSON from the
 * "InAppData" extra, parses it into an InAppItem, shows the dialog and marks the item as viewed.
 * The close button reports "viewed". The call-to-action button opens the target URL, then reports
 * "link_opened" and "viewed". The dialog is kept in shownDialog so onDestroy can dismiss it.
 */
package com.selvario.pushsdk.appcomponents

import android.app.AlertDialog
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.data.InAppItem
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class StandardInAppActivity : BaseActivity() {

    private lateinit var inAppData: String
    private var shownDialog: AlertDialog? = null
    private val inAppMessageViewModel: InAppMessageViewModel by inject(InAppMessageViewModel::class.java)
    private val gson: Gson by inject(Gson::class.java)

    private fun showStandardInAppMessage(
        inAppItem: InAppItem,
    ) {
        val closeText = getString(R.string.close)
        val messageDialogBuilder = AlertDialog.Builder(this)
        messageDialogBuilder.setTitle(inAppItem.title)
        messageDialogBuilder.setMessage(inAppItem.message)
        // The dialog can't be cancelled, so it closes only through the buttons below, and each of
        // them finishes the activity and reports an event.
        messageDialogBuilder.setCancelable(false)
        // Uses the item's own close label and falls back to the string resource when that label is
        // null.
        messageDialogBuilder.setNegativeButton(inAppItem.closeLabel ?: closeText) { dialog, _ ->
            lifecycleScope.launch {
                dialog.dismiss()
                finish()
                inAppMessageViewModel.onNotificationEvent(
                    inAppItem.id, "viewed", null
                )
            }
        }
        // The call-to-action button is added only when both the URL and its label are non-empty;
        // otherwise the dialog has only the close button.
        if (inAppItem.targetUrl.isNullOrEmpty() == false && inAppItem.ctaLabel.isNullOrEmpty() == false) {
            messageDialogBuilder.setPositiveButton(inAppItem.ctaLabel) { dialog, _ ->
                lifecycleScope.launch {
                    dialog.dismiss()
                    finish()

                    inAppItem.targetUrl?.let { inAppMessageViewModel.openUrl(it) }
                    inAppMessageViewModel.onNotificationEvent(
                        inAppItem.id, "link_opened", inAppItem.targetUrl
                    )
                    inAppMessageViewModel.onNotificationEvent(
                        inAppItem.id, "viewed", null
                    )
                }
            }
        }
        val alertDialog = messageDialogBuilder.create()
        shownDialog = alertDialog
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let {
            // If there is no "InAppData" extra, onCreate returns here with nothing shown.
            inAppData = it.getString("InAppData") ?: return
            val inAppItem = gson.fromJson(inAppData, InAppItem::class.java)
            // savedInstanceState is null only on the first creation, so a recreated activity
            // doesn't send "opened" again, although it still shows the dialog and updates the
            // viewed status.
            if (savedInstanceState == null) {
                inAppMessageViewModel.onNotificationEvent(
                    inAppItem.id, "opened", null
                )
            }
            showStandardInAppMessage(inAppItem)
            inAppMessageViewModel.updateInAppMessageViewedStatus(
                listOf(inAppItem.id), true
            )
        }
    }

    override fun onDestroy() {
        // Clears the dialog held by this activity so it doesn't outlive it.
        shownDialog?.dismiss()
        shownDialog = null
        super.onDestroy()
    }

}
