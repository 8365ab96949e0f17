package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper

/** The consent SDK's screens inflate through a theme of their own where the host's doesn't suit them. */
object OTThemeUtils {
    /** [inflater] cloned into [context] themed with [themeResId]. */
    @JvmStatic
    fun getThemedInflater(context: Context, themeResId: Int, inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(ContextThemeWrapper(context, themeResId))
}
