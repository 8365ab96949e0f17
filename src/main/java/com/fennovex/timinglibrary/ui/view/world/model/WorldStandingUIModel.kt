/*
 * Holds one rider's standing row. Points and gaps are kept as integers in tenths and exposed only
 * as display strings. A gap of 0 shows as blank, while 0 points shows as "0".
 */
package com.fennovex.timinglibrary.ui.view.world.model

data class WorldStandingUIModel(
    val riderId: Int = 0,
    val order: Int = 0,
    val position: String = "",
    val riderNumber: Int = 0,
    val name: String = "",
    private val points: Int = 0,
    private val gapFirst: Int = 0,
    private val gapPrevious: Int = 0,
    val bike: String = "",
    val team: String = "",
    val riderColors: Pair<String, String> = Pair("", ""),
) {
    /**
     * For example, gapFirst 25 gives "2.5", 30 gives "3", and 0 gives "".
     */
    fun getGapFirst(): String =
        if (gapFirst == 0) {
            ""
        } else {
            numberFormatter(gapFirst)
        }

    fun getGapPrevious(): String =
        if (gapPrevious == 0) {
            ""
        } else {
            numberFormatter(gapPrevious)
        }

    fun getPoints(): String = numberFormatter(points)

    // Values are stored in tenths; whole numbers are shown without a decimal part.
    private fun numberFormatter(number: Int): String {
        // For example, 120 gives "12" and 125 gives "12.5". A negative value such as -15 also
        // takes the float branch and gives "-1.5".
        return if (number % 10 == 0) {
            (number / 10).toString()
        } else {
            (number.toFloat() / 10).toString()
        }
    }
}
