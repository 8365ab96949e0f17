/*
 * Works as a no-argument function whose result depends only on the index given at construction,
 * and each call evaluates the matching branch again. Indexes 0 to 6 call d_2 with 0 as the second
 * argument, index 7 calls g_2, 8 and 9 return the CollectionType serializer, and higher indexes
 * return favourites and moments values.
 */
package video.serializers

import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.video_common_data.response.CampaignResponse
import com.fennovex.officialmotogp.video_common_data.response.CampaignStat
import com.fennovex.officialmotogp.video_common_data.response.Item
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerModalData
import home.screen.FavouritesEmptyItem
import home.screen.FavouritesFooterItem
import home.screen.FavouritesHeaderItem
import home.screen.FavouritesListAction
import home.screen.FavouritesSortOption
import home.MomentsSwitchMaps
import app.serialization.g_2
import app.serialization.impl.d_2
import app.serialization.impl.s1_2

// Supplies lazily created serializers and values, selected by index.
internal class SerializerFactory(val index: Int) : () -> Any? {
    /**
     * Any index outside 0 to 18, negatives included, falls to the else branch and yields
     * FavouritesSortOption.secondOption.
     */
    override fun invoke(): Any? {
        return when (index) {
            // Indexes 0 through 3 are identical, each calling d_2 with s1_2.a and 0.
            0 -> d_2(s1_2.a, 0)
            1 -> d_2(s1_2.a, 0)
            2 -> d_2(s1_2.a, 0)
            3 -> d_2(s1_2.a, 0)
            4 -> d_2(Item.serializer(), 0)
            5 -> d_2(CampaignStat.serializer(), 0)
            6 -> d_2(CampaignResponse.serializer(), 0)
            // The class and serializer arrays line up by position (ByCollection, ByPersonalised,
            // ByType), the string is the base class's qualified name, and no annotations are
            // passed.
            7 -> g_2(
                "com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerModalData", 
                VideoPlayerModalData::class,
                arrayOf(VideoPlayerModalData.ByCollection::class, VideoPlayerModalData.ByPersonalised::class, VideoPlayerModalData.ByType::class), 
                arrayOf(VideoPlayerModalData.ByCollection.serializer(), VideoPlayerModalData.ByPersonalised.serializer(), VideoPlayerModalData.ByType.serializer()), 
                emptyArray<Annotation>()
            )
            // Indexes 8 and 9 both return the same companion serializer.
            8 -> CollectionType.Companion.serializer()
            9 -> CollectionType.Companion.serializer()
            10 -> FavouritesEmptyItem.secondEmptyItem
            11 -> FavouritesHeaderItem
            12 -> FavouritesFooterItem
            13 -> MomentsSwitchMaps
            14 -> FavouritesEmptyItem.thirdEmptyItem
            15 -> FavouritesEmptyItem.firstEmptyItem
            16 -> FavouritesListAction.firstAction
            17 -> FavouritesListAction.secondAction
            18 -> FavouritesSortOption.firstOption
            else -> FavouritesSortOption.secondOption
        }
    }
}
