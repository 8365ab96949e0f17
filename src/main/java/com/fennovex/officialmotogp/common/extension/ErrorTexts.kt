package com.fennovex.officialmotogp.common.extension

import app.orientation.mode.ErrorInfo
import com.fennovex.officialmotogp.R

/** The text that tells the user that a request got no usable answer. */
fun ErrorInfo.toResId(): Int = R.string.sso_error_generic
