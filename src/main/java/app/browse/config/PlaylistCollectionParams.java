/*
 * Reads one collection parameter for a GpDetailViewModel from its savedStateHandle, picked by
 * kind. A fixed value replaces a null lookup: kind 0 gives the playlist id, kind 1 the default
 * element count, and any other kind the child default count.
 */
package app.browse.config;

import app.compose2.ComposeUtilsKt;

import kotlin.jvm.functions.Function0;

public final class PlaylistCollectionParams implements Function0 {
    public final int kind;
    public final GpDetailViewModel owner;

    public PlaylistCollectionParams(GpDetailViewModel gpDetailViewModel, int a) {
        this.kind = a;
        this.owner = gpDetailViewModel;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                Long l = (Long) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_list_playlist");
                // A missing playlist gives Long -1.
                return Long.valueOf(l != null ? l.longValue() : -1);
            case 1:
                Integer num = (Integer) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_param_default_number_elements");
                // The fallback here is 8, for example an empty state gives Integer 8 for kind 1.
                return Integer.valueOf(num != null ? num.intValue() : 8);
            default:
                Integer childDefaultElements = (Integer) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_param_child_default_number_elements");
                // The child default count falls back to 10, the reverse of
                // CollectionDefaultsProvider's 10 and 8.
                return Integer.valueOf(childDefaultElements != null ? childDefaultElements.intValue() : 10);
        }
    }
}
