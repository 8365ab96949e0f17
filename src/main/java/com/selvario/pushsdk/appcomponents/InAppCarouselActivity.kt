/*
 * Carousel variant of an in-app message: on creation it marks notificationId as viewed, routes the
 * close button to close() and calls showInAppCarouselClose.
 */
package com.selvario.pushsdk.appcomponents

import android.os.Bundle

internal class InAppCarouselActivity :
    CarouselActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Mark in-app-carousel-notification openned
        carouselViewModel.updateInAppMessageViewedStatus(listOf(notificationId), true)

        binding.closeButton.setOnClickListener {
            close()
        }
        showInAppCarouselClose()
    }

}
