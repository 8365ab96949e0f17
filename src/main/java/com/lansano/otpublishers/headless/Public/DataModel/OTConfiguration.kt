package com.lansano.otpublishers.headless.Public.DataModel

import android.graphics.drawable.Drawable

/** The app's settings for the consent screens: the logo they show when they work offline. */
class OTConfiguration {
    var pcLogo: Drawable? = null
}
