/*
 * Reads one collection setting from the owning AllVideosCollectionViewModel's savedStateHandle,
 * chosen by kind. When getSavedStateOrNull returns null, it returns a fixed fallback instead. kind
 * 0 gives the playlist id, kinds 1 to 3 give element counts, and any other kind gives the
 * show-more-arrow flag.
 */
package app.browse.config;

import app.compose2.ComposeUtilsKt;

import kotlin.jvm.functions.Function0;

public final class CollectionDefaultsProvider implements Function0 {
    public final int kind;
    public final AllVideosCollectionViewModel owner;

    /**
     * kind is fixed at construction, and every call to invoke reads the same key.
     */
    public CollectionDefaultsProvider(AllVideosCollectionViewModel allVideosCollectionViewModel, int lt) {
        kind = lt;
        owner = allVideosCollectionViewModel;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                Long playlistLong = (Long) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_list_playlist");
                // The ternary has type long, so the result is boxed as a Long, and a missing
                // playlist gives -1L.
                return  playlistLong != null ?  playlistLong.longValue() : -1;
            case 1:
                Integer defEleIn = (Integer) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_param_default_number_elements");
                // If nothing is stored, the default element count is 10.
                return  defEleIn  != null ?  defEleIn.intValue() : 10;
            case 2:
                Integer intDefaultIn = (Integer) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_param_child_default_number_elements");
                // The child default count falls back to 8, for example when kind 2 finds no stored
                // value.
                return  intDefaultIn != null ?  intDefaultIn.intValue() : 8;
            case 3:

                Integer chRailLis = (Integer) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_param_child_rail_number_elements");
                // The child rail count falls back to 4.
                return  chRailLis != null ? chRailLis.intValue() : 4;
            default:
                Boolean backLis = (Boolean) ComposeUtilsKt.getSavedStateOrNull(owner.savedStateHandle, "collection_param_child_show_more_arrow");
                // The flag falls back to true, so the arrow shows unless the state holds false.
                return  backLis  != null ? backLis.booleanValue() : true;
        }
    }
};
