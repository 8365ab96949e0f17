// Stand-in for the consent SDK's configuration class that an app hands to its screens (in no file, not
// served): the offline logo and the app's own typefaces for the screens' texts, by the key that the UI data names.
package com.lansano.otpublishers.headless.Public.DataModel

import android.graphics.Typeface
import android.graphics.drawable.Drawable

class OTConfiguration {
    /** The logo that the consent screens show when they work offline. */
    var pcLogo: Drawable? = null
    private val typefaces = HashMap<String, Typeface>()

    fun setOTTypeFaceMap(key: String, typeface: Typeface) {
        typefaces[key] = typeface
    }

    fun getOtTypeFaceMap(key: String?): Typeface? = key?.let { typefaces[it] }
}
