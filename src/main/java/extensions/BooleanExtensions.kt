package extensions

/** A missing flag reads as false. */
fun Boolean?.nullToFalse(): Boolean = this ?: false
