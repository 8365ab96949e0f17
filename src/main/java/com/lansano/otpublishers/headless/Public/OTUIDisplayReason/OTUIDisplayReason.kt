package com.lansano.otpublishers.headless.Public.OTUIDisplayReason

/** Why a consent screen was shown: a code and its message. */
class OTUIDisplayReason(val responseCode: Int, val responseMessage: String) {
    companion object {
        @JvmStatic
        fun getResponseMessage(code: Int): String = when (code) {
            210 -> "Preference center shown because consent data had to be fetched first"
            else -> "Consent UI shown"
        }
    }
}
