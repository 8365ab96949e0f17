package com.fennovex.officialmotogp.common.utils

import java.time.LocalDateTime
import java.time.OffsetDateTime

object DateUtils {
    /** An ISO date and time with its offset (as OffsetDateTime writes it), as the local time it names. */
    fun parse(value: String): LocalDateTime = OffsetDateTime.parse(value).toLocalDateTime()
}
