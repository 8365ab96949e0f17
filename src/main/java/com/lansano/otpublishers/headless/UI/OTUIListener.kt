package com.lansano.otpublishers.headless.UI

/** A consent screen that hears the result of what it opened (1: close it) by code. */
interface OTUIListener {
    fun onDialogResult(otResponseCode: Int)
}
