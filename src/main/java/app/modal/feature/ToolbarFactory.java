/*
 * Exposes only a plain Object constant named Companion, with no behaviour.
 */
package app.modal.feature;

import org.jetbrains.annotations.NotNull;

public final class ToolbarFactory {
    @NotNull
    public static final Object Companion = new Object();
}
