/*
 * Shows an image in-app message decoded from the JSON "InAppData" intent extra and reports its
 * lifecycle events through the view model. onCreate parses the item and records "opened" once.
 * showImageInAppMessage then picks a layout by alignment, binds the close and image click
 * handlers, and queues a Coil image request whose target fills the image view. The close button is
 * revealed only when that load succeeds, so imageView and closeButton must be assigned before the
 * request is enqueued.
 */
package com.selvario.pushsdk.appcomponents

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.google.gson.Gson
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.data.InAppItem
import com.selvario.pushsdk.datasource.network.entity.OPTIONS
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

internal class ImageInAppActivity :
    BaseActivity() {

    private val inAppMessageViewModel: InAppMessageViewModel by inject(InAppMessageViewModel::class.java)
    private val gson: Gson by inject(Gson::class.java)
    private val imageLoader: ImageLoader by inject(ImageLoader::class.java)

    private lateinit var inAppData: String
    private lateinit var imageView: ImageView
    private lateinit var closeButton: ImageButton
    /**
     * Coil target that writes into the lateinit views. Only success is handled, so on a failed
     * load the image and close button stay as the layout left them.
     */
    private val target = object : Target {
        override fun onSuccess(result: Drawable) {
            super.onSuccess(result)
            imageView.setImageDrawable(result)
            closeButton.visibility = View.VISIBLE
        }
    }

    private fun showImageInAppMessage(inAppItem: InAppItem) {
        val alignment = inAppItem.alignment
        // FULLSCREEN and CENTER share one layout. A null alignment ends the activity before any
        // view lookup, because no layout has been set to search.
        when (alignment) {
            OPTIONS.FULLSCREEN, OPTIONS.CENTER -> setContentView(R.layout.pushsdk_in_app_layout)
            OPTIONS.TOP -> setContentView(R.layout.push_sdk_in_app_layout_top)
            OPTIONS.BOTTOM -> setContentView(R.layout.push_sdk_in_app_layout_bottom)
            null -> {
                finish()
                return
            }
        }

        imageView = findViewById(R.id.image)
        closeButton = findViewById(R.id.close)

        // Closing records only "viewed", unlike the image click, which also records "link_opened".
        closeButton.setOnClickListener {
            lifecycleScope.launch {
                finish()
                inAppMessageViewModel.onNotificationEvent(inAppItem.id, "viewed", null)
            }
        }

        imageView.setOnClickListener {
            lifecycleScope.launch {
                // With no targetUrl the tap does nothing and the message stays open.
                inAppItem.targetUrl?.let {
                    finish()
                    inAppMessageViewModel.openUrl(it)
                    inAppMessageViewModel.onNotificationEvent(inAppItem.id, "link_opened", inAppItem.targetUrl)
                    inAppMessageViewModel.onNotificationEvent(inAppItem.id, "viewed", null)
                }
            }
        }

        try {
            if (inAppItem.downloadUrl == null) {
                finish()
            }
            // The request uses this activity as its context, and the result reaches the screen
            // only through target.
            val request = ImageRequest.Builder(this).data(inAppItem.downloadUrl)
                .target(target)
                .build()
            lifecycleScope.launch { imageLoader.enqueue(request) }

        } catch (e: Exception) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null && intent.extras != null) {
            // A missing extra returns with no layout set and no event recorded.
            inAppData = intent.extras!!.getString("InAppData") ?: return
            val inAppItem = gson.fromJson(inAppData, InAppItem::class.java)
            // "opened" is recorded before the layout is chosen, and not again when the activity is
            // recreated. The viewed status below is updated even when showImageInAppMessage
            // finished the activity.
            if (savedInstanceState == null) {
                inAppMessageViewModel.onNotificationEvent(inAppItem.id, "opened", null)
            }
            showImageInAppMessage(inAppItem)
            inAppMessageViewModel.updateInAppMessageViewedStatus(listOf(inAppItem.id), true)
        }
    }
}
