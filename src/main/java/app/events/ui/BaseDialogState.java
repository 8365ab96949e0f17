/*
 * Abstract TabElement base with one shared companion; GpEventsHeader extends it.
 */
package app.events.ui;

import app.tabitems.TabElement;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDialogState implements TabElement {
    @NotNull
    public static final BaseDialogStateCompanion Companion = new BaseDialogStateCompanion();
}
