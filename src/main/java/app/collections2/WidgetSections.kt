/*
 * Renders a Grand Prix rail widget according to its data state. For Data, the value is cast to
 * GpRailEntity and drawn as a section header above a horizontal row of 240dp cards. For Loading, a
 * divider and a row of placeholder items are drawn instead. For Empty, nothing is drawn. Both
 * callbacks receive a title, GridWidgetType.GrandPrix and an id string. The header passes the rail
 * title and its type's playlist, and each card passes its own title and id.
 */
package app.collections2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.collections3.GpRailEntity
import app.placeholder.TextValue
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import app.browse.config.ContentCard
import app.content4.ContentEntity
import loading.loadingCollectionItems
import app.ui.render.renderDivider
import app.ui.render.renderSection
import app.widget.ExtendedRailWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType

abstract class WidgetSections {

    companion object {
        @JvmStatic
        @Composable
        fun NamWidget(
            widgetData: ExtendedRailWidgetData,
            onViewAllClick: Function3<String, GridWidgetType, String, Unit>,
            onGpClick: Function3<String, GridWidgetType, String, Unit>
        ) {
            when (val dataType = widgetData.data) {
                is NamWidgetDataType.Data<*> -> {
                    // Throws ClassCastException if the payload is not a GpRailEntity.
                    val gpDefaultGrid = dataType.value as GpRailEntity
                    DataContent(gpDefaultGrid, onViewAllClick, onGpClick)
                }

                NamWidgetDataType.Loading -> LoadingIndicator()
                is NamWidgetDataType.Empty<*> -> {}
            }
        }

        @JvmStatic
        @Composable
        fun LoadingIndicator() {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The loading row uses the same 16dp insets and 5dp spacing as the data row, so
                // placeholders sit where the real cards will appear.
                renderDivider(Modifier.padding(horizontal = 16.dp))
                Spacer(modifier = Modifier.height(16.dp))
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    content = { loadingCollectionItems() }
                )
            }
        }

        @JvmStatic
        @Composable
        fun DataContent(
            data: GpRailEntity,
            onViewAllClick: Function3<String, GridWidgetType, String, Unit>,
            onGpClick: Function3<String, GridWidgetType, String, Unit>
        ) {
            val items = data.items
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                val l = TextValue(data.title)
                val showMoreArrow = data.showMoreArrow
                // The header takes the rail title, the more-arrow flag, the sponsor logo and a
                // view-all handler.
                renderSection(
                    l,
                    showMoreArrow,
                    Modifier.padding(horizontal = 16.dp),
                    data.sponsorLogoUrl,
                    remember(onViewAllClick, data) { { onViewAllClick(data.title, GridWidgetType.GrandPrix, data.type.playlist.toString()) } }
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    content = remember(items, onGpClick, data) {
                        {
                            // Items that are not ContentEntity are skipped. For example, a list of
                            // three items with one of another type shows two cards.
                            items(items.filterIsInstance<ContentEntity>()) { gp ->
                                ContentCard(gp, Modifier.width(240.dp)) { onGpClick(gp.title, GridWidgetType.GrandPrix, gp.id.toString()) }
                            }
                        }
                    }
                )
            }
        }
    }

}
