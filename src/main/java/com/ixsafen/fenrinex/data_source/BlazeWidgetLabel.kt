package com.ixsafen.fenrinex.data_source

import androidx.annotation.Keep

/**
 * A label expression that selects content: one label, all of several, or any of several.
 * [stringLabelExpression] is the form that the content service reads.
 */
@Keep
class BlazeWidgetLabel private constructor(val stringLabelExpression: String) {
    override fun equals(other: Any?): Boolean =
        other is BlazeWidgetLabel && other.stringLabelExpression == stringLabelExpression

    override fun hashCode(): Int = stringLabelExpression.hashCode()

    override fun toString(): String = stringLabelExpression

    companion object {
        @JvmStatic
        fun singleLabel(label: String): BlazeWidgetLabel = BlazeWidgetLabel(label.trim())

        /** Content that carries every one of [labels]. */
        @JvmStatic
        fun mustInclude(vararg labels: String): BlazeWidgetLabel =
            BlazeWidgetLabel(labels.joinToString(",") { it.trim() })

        /** Content that carries at least one of [labels]. */
        @JvmStatic
        fun atLeastOneOf(vararg labels: String): BlazeWidgetLabel =
            BlazeWidgetLabel(labels.joinToString("|") { it.trim() })
    }
}
