/*
 * Wraps a Locale built from a BCP-47 tag. Equality, hashing and toString all use the locale's
 * normalized tag, so two inputs that normalize alike are equal.
 */
package app.locale

import java.util.Locale

/**
 * Represents a locale by a BCP-47 language tag.
 */
class LanguageTag(
    /**
     * The [Locale] object corresponding to the language tag this object was constructed with.
     */
    val locale: Locale,
) {

    constructor(tag: String) : this(
        Locale.forLanguageTag(tag).also { locale ->
                val wellFormed = locale.toLanguageTag() != "und"
                if (!wellFormed)
                    System.err.println("The language tag $tag is not well-formed." +
                        " Locale is resolved to Undetermined. " +
                        "Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
            }
    ) {
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LanguageTag) return false
        if (this === other) return true
        return this.locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return this.locale.toLanguageTag()
    }
}
