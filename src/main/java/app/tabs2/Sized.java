/*
 * Tab row item that reports an int size and its selected and unselected colors, both read through
 * a Composer. Companion points at the shared Dimens instance.
 */
package app.tabs2;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.Composer;

public interface Sized extends TabRowItem {

    @NotNull
    Dimens Companion = Dimens.INSTANCE;

    int size();

    long selectedColor(Composer composer);

    long unselectedColor(Composer composer);
}
