package app.event

// The Kotlin data classes whose decompiled forms are CategoryEntity.java, LegacyId.java,
// OnAirLiveVideoEntity.java, ResultsEntity.java and RiderStandingsEntity.java (those stay out of
// the build as repeats).

/** A racing category (MotoGP, Moto2, ...) of a season or an event. */
data class CategoryEntity(
    val uuid: String,
    val name: String,
    val legacyId: Int,
) {
    /** legacyId comes first here, unlike the field order. */
    constructor(legacyId: Int, uuid: String, name: String) : this(uuid, name, legacyId)
}

/** The ids an event had in the earlier results service, per category. */
data class LegacyId(val categoryId: Long, val eventId: Long)

/** Whether the live channel is on air now, and who may watch it. */
data class OnAirLiveVideoEntity(val isOnAir: Boolean, val accessType: AccessLevel?)

/** The results of a session: its records, its classification and the session itself. */
data class ResultsEntity(
    val files: Map<*, *>,
    val records: List<*>,
    val classification: List<*>,
    val official: Boolean,
    val sessionEntity: ResultsSessionEntity,
)

/** The riders of the world standings, in order. */
data class RiderStandingsEntity(val riders: List<StandingsRiderItemEntity>)
