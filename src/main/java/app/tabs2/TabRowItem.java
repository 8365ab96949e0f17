package app.tabs2;

/**
 * Marker interface shared by Sized and Header; it declares no members.
 */
public interface TabRowItem {
}
