/*
 * Two fixed PlaceholderSpec instances, Default and Alternate, told apart only by identity.
 */
package app.placeholder;


public final class PlaceholderType implements PlaceholderSpec {
    public static final PlaceholderType Default = new PlaceholderType();
    public static final PlaceholderType Alternate = new PlaceholderType();
}
