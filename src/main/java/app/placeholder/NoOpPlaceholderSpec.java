/*
 * A PlaceholderSpec with an empty body that adds no members.
 */
package app.placeholder;

public final class NoOpPlaceholderSpec implements PlaceholderSpec {
}
