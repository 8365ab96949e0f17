package experiment

/**
 * A data class that describes an experiment.
 *
 * @property id The ID of the experiment.
 * @property type The type of the experiment.
 * @property variants The variants of the experiment with their values.
 */
data class Experiment(
    val id: String,
    val type: String,
    val variants: Map<String, Double>,
)
