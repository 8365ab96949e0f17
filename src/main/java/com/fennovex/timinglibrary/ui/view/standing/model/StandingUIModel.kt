/*
 * Immutable display data for one rider row in the standing list, mostly preformatted strings, plus
 * color, tyre and style models.
 */
package com.fennovex.timinglibrary.ui.view.standing.model

import com.fennovex.timinglibrary.domain.entity.IntermediateInfo

/**
 * raceLaps pairs an Int with a display string and its IntermediateColor per LapType; data-class
 * equality compares every field, including nested maps and lists.
 */
data class StandingUIModel(
    val riderId: Int,
    val order: Int,
    val position: String,
    val riderNumber: Int,
    val name: String,
    val aName: String,
    val box: String,
    val promoted: String,
    val gaps: Pair<String, String>,
    val bestLapTime: String,
    val lap: String,
    val intermediates: List<Pair<LapType, IntermediateInfo>>,
    val speed: Map<LapType, String>,
    val showPromoted: Boolean,
    val raceLaps: Map<LapType, Pair<Int, Pair<String, IntermediateColor>>>,
    val telemetry: Double,
    val sector: Int,
    val tyres: TyresUIModel,
    val style: StandingStyle,
    val riderColors: Pair<String, String>,
)
