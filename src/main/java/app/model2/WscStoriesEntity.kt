/*
 * Settings for a stories section: label filter, title, optional item cap, and layout flags. By
 * default each instance gets a new random refreshKey, so otherwise equal instances compare
 * unequal.
 */
package app.model2

import java.util.UUID

data class WscStoriesEntity(
    val maxItems: Int?,
    val title: String,
    val labels: List<label.Label>,
    val displayItemsAsCircles: Boolean,
    val displayAsGrid: Boolean,
    val refreshKey: String = UUID.randomUUID().toString(),
) {
    override fun toString() =
        "WSCStoriesEntity(labels=$labels, title=$title, maxItems=$maxItems, displayItemsAsCircles=$displayItemsAsCircles" +
            ", displayAsGrid=$displayAsGrid, refreshKey=$refreshKey)"
}
