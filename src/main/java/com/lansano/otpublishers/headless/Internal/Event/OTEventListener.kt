package com.lansano.otpublishers.headless.Internal.Event

/** The app's listener to what the user does on the consent screens. */
fun interface OTEventListener {
    fun onEvent(event: UiEvent)
}
