/*
 * Immutable row of one rider's intermediate timing values, most already formatted as strings, with
 * an IntermediateState; as a data class it compares by value and supports copy().
 */
package com.fennovex.timinglibrary.ui.view.intermediates.model

data class IntermediatesUIModel(
    val riderId: Int,
    val order: Int,
    val position: String,
    val riderNumber: Int,
    val name: String,
    val aName: String,
    val gapFirst: String,
    val gapPrevious: String,
    val lapTime: String,
    val telemetry: Double,
    val intermediateLap: Int,
    val currentSector: Int,
    val intermediateState: IntermediateState,
    val riderColors: Pair<String, String>
)
