/*
 * Supplies one collection-listing parameter, chosen by kind, read from the
 * CollectionListingViewModel's savedStateHandle through getSavedStateOrNull. A fixed fallback
 * replaces a null lookup, so invoke never returns null. Kinds 0 to 5 cover the playlist id, the
 * reference value and type, and three element counts. Any other kind reads the show-more-arrow
 * flag.
 */
package app.browse.config;

import app.compose2.ComposeUtilsKt;

import kotlin.jvm.functions.Function0;

public final class CollectionParamsProvider implements Function0 {
    public final int kind;
    public final CollectionListingViewModel owner;

    /**
     * kind is set once, so each instance always answers the same parameter.
     */
    public CollectionParamsProvider( CollectionListingViewModel collectionListingViewModel, int kind) {
        this.kind = kind;
        this.owner = collectionListingViewModel;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                Long playListVal = (Long) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_list_playlist");
                // A missing playlist becomes Long -1, not null. Callers that need a real playlist
                // must test for -1.
                return Long.valueOf(playListVal != null ? playListVal.longValue() : -1);
            case 1:
                String referert = (String) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_list_collection_reference_value");
                // A missing reference value becomes the empty string.
                return referert == null ? "" : referert;
            case 2:
                String strReferert = (String) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_list_collection_reference_type");
                // A missing reference type also becomes the empty string, so later string calls
                // need no null check.
                return strReferert == null ? "" : strReferert;
            case 3:
                Integer defaultNum = (Integer) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_param_default_number_elements");
                // The default element count falls back to 10.
                return Integer.valueOf(defaultNum != null ? defaultNum.intValue() : 10);
            case 4:
                Integer diff = (Integer) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_param_child_default_number_elements");
                // The child default count falls back to 10 here, while CollectionDefaultsProvider
                // uses 8 for the same key.
                return Integer.valueOf(diff != null ? diff.intValue() : 10);
            case 5:
                Integer task = (Integer) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_param_child_rail_number_elements");
                // The child rail count falls back to 4. For example, an empty saved state gives
                // Integer 4 for kind 5.
                return Integer.valueOf(task != null ? task.intValue() : 4);
            default:
                Boolean show = (Boolean) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_param_child_show_more_arrow");
                // Negative kinds and kinds above 5 land here, and the flag defaults to true.
                return Boolean.valueOf(show != null ? show.booleanValue() : true);
        }
    }
}
