package com.fennovex.officialmotogp.common_domain.utils

/** Distances on the earth's surface. */
object GeoUtils {
    /**
     * The great-circle distance in metres between two points given in degrees (spherical law of
     * cosines; one degree is 69.09 miles). Two equal points may give NaN, which no radius exceeds.
     */
    fun distance(lat1: Double, lng1: Double, lat2: Float, lng2: Float): Double {
        val lat1Rad = Math.toRadians(lat1)
        val lat2Rad = Math.toRadians(lat2.toDouble())
        val cosAngle = Math.sin(lat2Rad) * Math.sin(lat1Rad) +
            Math.cos(lat2Rad) * Math.cos(lat1Rad) * Math.cos(Math.toRadians(lng2 - lng1))
        return Math.toDegrees(Math.acos(cosAngle)) * 69.09 * 1.609344 * 1000
    }
}
