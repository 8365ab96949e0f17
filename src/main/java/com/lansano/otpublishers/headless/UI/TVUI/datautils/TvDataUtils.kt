package com.lansano.otpublishers.headless.UI.TVUI.datautils

/** State that the consent SDK's TV screens share: how the TV UI was opened and the vendor detail UI data. */
class TvDataUtils private constructor() {
    /** 0 when the TV UI opened on the banner, else on the preference centre. */
    var displayMode: Int = 0
    var vendorDetailProperty: Any? = null

    companion object {
        private val instance = TvDataUtils()

        @JvmStatic
        fun getInstance(): TvDataUtils = instance

        /** The shared state as a screen hands it on when it closes the TV UI. */
        @JvmStatic
        fun getDefaults(): TvDataUtils = instance
    }
}
