/*
 * A Parcelable interface whose only member is the shared ToolbarStateCompanion instance, exposed
 * as Companion.
 */
package app.modal.feature;

import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public interface ToolbarStateParcelable extends Parcelable {
    @NotNull
    public static final ToolbarStateCompanion Companion = ToolbarStateCompanion.INSTANCE;

}
