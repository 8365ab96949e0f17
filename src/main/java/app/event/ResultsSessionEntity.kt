/*
 * Session record with a label derived once, when the object is built.
 */
package app.event

import kotlinx.datetime.LocalDateTime

data class ResultsSessionEntity(
    val uuid: String,
    val type: String,
    val status: String,
    val circuitName: String,
    val date: LocalDateTime,
    val number: Int,
    val condition: ConditionEntity?
) {
    /**
     * A number of -1 gives the type alone, while type "FP" with number 2 gives "FP2".
     */
    val label = if (number == -1) type else "$type$number"
}
