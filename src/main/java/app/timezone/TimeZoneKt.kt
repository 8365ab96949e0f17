package app.timezone

import java.time.OffsetDateTime
import java.time.ZoneId

/** The same instant at the device's zone offset (the app shows session times in local time). */
fun OffsetDateTime.toSystemZone(): OffsetDateTime = atZoneSameInstant(ZoneId.systemDefault()).toOffsetDateTime()
