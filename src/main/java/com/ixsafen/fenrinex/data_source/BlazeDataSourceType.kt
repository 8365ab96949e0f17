package com.ixsafen.fenrinex.data_source

import androidx.annotation.Keep
import com.ixsafen.fenrinex.utils.parsing.EnumWithValue

/** The order in which the content service lists the content of a data source. */
@Keep
enum class BlazeOrderType(override val value: String) : EnumWithValue {
    MANUAL("Manual"),
    RECENTLY_UPDATED_FIRST("RecentlyUpdatedFirst"),
    RECENTLY_UPDATED_LAST("RecentlyUpdatedLast"),
    A_TO_Z("AtoZ"),
    Z_TO_A("ZtoA"),
    RANDOM("Random"),
}

/** An order applied over [BlazeOrderType]. */
@Keep
sealed class BlazeAdvancedOrderType {
    /** Live content first. */
    @Keep
    object LiveFirst : BlazeAdvancedOrderType()
}

/** Content picked for the user: by the user's teams and players, or by labels. */
@Keep
sealed class BlazeDataSourcePersonalizedType {
    @Keep
    data class Ids(val teamIds: List<String> = emptyList(), val playerIds: List<String> = emptyList()) :
        BlazeDataSourcePersonalizedType()

    @Keep
    data class Labels(val labelsFilter: BlazeWidgetLabel? = null, val labelsPriority: List<BlazeWidgetLabel> = emptyList()) :
        BlazeDataSourcePersonalizedType()
}

/** What a recommendations data source recommends. */
@Keep
sealed class BlazeRecommendationsType(val stringRepresentation: String) {
    @Keep
    data class ForYou(val promotedContentIds: List<String> = emptyList()) : BlazeRecommendationsType("for-you")

    @Keep
    data class Trending(val maxItems: Int? = null) : BlazeRecommendationsType("trending")
}

/** Where the surfaces that throw a data source error are. */
@Keep
enum class ProfileEvent {
    WIDGET,
    ENTRY_POINT,
    CONTAINER,
}

/**
 * Which content a widget, entry point or container shows: the content with some labels, the
 * content with given ids, or recommendations. [stringRepresentation] is how the content service
 * reads it.
 */
@Keep
sealed class BlazeDataSourceType {
    abstract val stringRepresentation: String

    @Keep
    data class Labels @JvmOverloads constructor(
        val labels: BlazeWidgetLabel,
        val maxItems: Int? = null,
        val labelsPriority: List<BlazeWidgetLabel>? = null,
        val orderType: BlazeOrderType? = null,
        val advancedOrderType: BlazeAdvancedOrderType? = null,
        val personalizedType: BlazeDataSourcePersonalizedType? = null,
    ) : BlazeDataSourceType() {
        override val stringRepresentation: String get() = labels.stringLabelExpression
    }

    @Keep
    data class Ids @JvmOverloads constructor(
        val ids: List<String>,
        val orderType: BlazeOrderType? = null,
        val advancedOrderType: BlazeAdvancedOrderType? = null,
    ) : BlazeDataSourceType() {
        override val stringRepresentation: String get() = ids.joinToString(",")
    }

    @Keep
    data class Recommendations(val type: BlazeRecommendationsType) : BlazeDataSourceType() {
        override val stringRepresentation: String get() = type.stringRepresentation
    }
}

/** Whether the data source names any content at all. */
fun BlazeDataSourceType.isValid(): Boolean = getInvalidDataSourceTypeErrorMessage() == null

/** Why the data source names no content, or null when it is valid. */
fun BlazeDataSourceType.getInvalidDataSourceTypeErrorMessage(): String? = when (this) {
    is BlazeDataSourceType.Labels -> when {
        labels.stringLabelExpression.isBlank() -> "Labels data source has no label"
        maxItems != null && maxItems <= 0 -> "Labels data source must allow at least one item, not $maxItems"
        else -> null
    }
    is BlazeDataSourceType.Ids -> if (ids.none { it.isNotBlank() }) "Ids data source has no id" else null
    is BlazeDataSourceType.Recommendations -> null
}

/** Throws [IllegalArgumentException], naming the [event]'s surface, when the data source is invalid. */
fun BlazeDataSourceType.validateDataSourceType(event: ProfileEvent) {
    getInvalidDataSourceTypeErrorMessage()?.let { throw IllegalArgumentException("${event.name.lowercase()}: $it") }
}
