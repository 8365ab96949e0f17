package com.fennovex.officialmotogp.common_domain.extension

/**
 * The id that stands for "none": -1, the id of the default playlist and of a missing video.
 */
fun Long.Companion.empty(): Long = -1L

fun String.Companion.empty(): String = ""
