/*
 * One shared ContentKind instance. SectionSelectionCallback sends it for kind 2.
 */
package app.browse.config;

public final class ListContentKind extends ContentKind {
    public static final ListContentKind instance = new ListContentKind();
}
