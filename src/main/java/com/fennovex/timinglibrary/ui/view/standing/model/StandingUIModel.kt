package com.fennovex.timinglibrary.ui.view.standing.model

/**
 * gaps, intermediates, raceLaps and riderColors hold star-projected pairs, so readers must cast
 * their components unchecked.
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
    val gaps: Pair<*, *>,
    val bestLapTime: String,
    val lap: String,
    val intermediates: List<Pair<*, *>>,
    val speed: Map<LapType, String>,
    val showPromoted: Boolean,
    val raceLaps: Map<LapType, Pair<*, *>>,
    val telemetry: Double,
    val sector: Int,
    val tyres: TyresUIModel,
    val style: StandingStyle,
    val riderColors: Pair<*, *>,
)
