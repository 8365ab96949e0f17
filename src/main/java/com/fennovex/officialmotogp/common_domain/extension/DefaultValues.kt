package com.fennovex.officialmotogp.common_domain.extension

/**
 * The id that stands for "none": -1, the id of the default playlist and of a missing video.
 */
fun Long.Companion.empty(): Long = -1L

fun String.Companion.empty(): String = ""

/** Zero, the id that the players fall back to when they were opened without one. */
fun Long.Companion.orDefaultZeroLong(): Long = 0L
