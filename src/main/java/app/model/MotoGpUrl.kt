package app.model

import android.net.Uri

data class MotoGpUrl(val url: String) {
  init {
    // A parse failure leaves parsed null, so a malformed url never makes construction throw.
    val parsed =
      try {
        Uri.parse(url).host
      } catch (ex: Exception) {
        null
      }
    // The host without its "www." prefix is computed but not kept.
    parsed?.let { it.removePrefix("www.") }
  }
}
