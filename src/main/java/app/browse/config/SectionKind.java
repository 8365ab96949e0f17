/*
 * One shared AbstractSectionKind instance that carries no state.
 */
package app.browse.config;

public final class SectionKind extends AbstractSectionKind {
    public static final SectionKind instance = new SectionKind();
}
