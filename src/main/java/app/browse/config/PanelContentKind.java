/*
 * Three ContentKind singletons that are also UiEvents. SectionSelectionCallback sends first for
 * kind 0 and third for kind 1.
 */
package app.browse.config;

import app.mvi.UiEvent;

public final class PanelContentKind extends ContentKind implements UiEvent {
    public static final PanelContentKind first = new PanelContentKind();
    public static final PanelContentKind second = new PanelContentKind();
    public static final PanelContentKind third = new PanelContentKind();
}
