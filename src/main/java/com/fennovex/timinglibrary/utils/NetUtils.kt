package com.fennovex.timinglibrary.utils

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object NetUtils {
    /** True for an absolute http or https URL. */
    fun isValidUrl(url: String): Boolean = url.toHttpUrlOrNull() != null
}
