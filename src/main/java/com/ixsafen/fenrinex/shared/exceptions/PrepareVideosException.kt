package com.ixsafen.fenrinex.shared.exceptions

import androidx.annotation.Keep

/** Preparing a container's videos failed. */
@Keep
class PrepareVideosException(reason: String?, cause: Throwable? = null) : BlazeException(reason, cause)
