/*
 * Three singleton section values that are also UiEvents, told apart only by reference because the
 * class has no state.
 */
package app.browse.config;

import app.mvi.UiEvent;

public final class HeaderSectionKind extends AbstractSectionKind implements UiEvent {
    public static final HeaderSectionKind first = new HeaderSectionKind();
    public static final HeaderSectionKind second = new HeaderSectionKind();
    public static final HeaderSectionKind third = new HeaderSectionKind();
}
