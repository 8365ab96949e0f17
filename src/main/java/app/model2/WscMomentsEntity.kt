/*
 * Settings for a moments section: label filter, title, optional item cap, and display flags. By
 * default each instance gets a new random refreshKey, so otherwise equal instances compare
 * unequal.
 */
package app.model2

import java.util.UUID

data class WscMomentsEntity(
    val maxItems: Int?,
    val title: String,
    val labels: List<label.Label>,
    val displayAsGrid: Boolean,
    val showViewAllArrow: Boolean,
    val refreshKey: String = UUID.randomUUID().toString(),
) {
    override fun toString() =
        "WSCMomentsEntity(labels=$labels, title=$title, maxItems=$maxItems, displayAsGrid=$displayAsGrid" +
            ", showViewAllArrow=$showViewAllArrow, refreshKey=$refreshKey)"
}
