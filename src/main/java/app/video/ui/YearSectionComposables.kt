/*
 * Renders a year-selection rail from a widget payload that can be in one of three states. With
 * data it shows a section header, passed the rail's sponsor URL and the caller's view-all action,
 * above a horizontal row of clickable year labels. While loading it shows a divider over an empty
 * row, and when empty it shows nothing. A tap on a year reports only that item's title string to
 * the caller.
 */
@file:JvmName("YearSectionComposables")

package app.video.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.placeholder.TextValue
import app.state.VideoArchiveRail
import app.ui.render.renderDivider
import app.ui.render.renderSection
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import nam.widget.YearsRailWidgetData

@Composable
fun YearSectionWidget(
    widgetData: YearsRailWidgetData,
    title: String,
    onViewAllClick: () -> Unit,
    onYearClick: (String) -> Unit
) {
    when (val widgetDataType = widgetData.dataType) {
        is NamWidgetDataType.Data -> {
            // Assumes a Data payload for this widget always holds a VideoArchiveRail. The cast is
            // not checked first.
            val rail = widgetDataType.value as VideoArchiveRail

            YearSectionContent(
                rail = rail,
                sectionTitle = title,
                onViewAllClick = onViewAllClick,
                onYearClick = onYearClick
            )
        }

        is NamWidgetDataType.Empty<*> -> {}

        NamWidgetDataType.Loading -> LoadingPlaceholder()
    }

}

@Composable
fun YearSectionContent(
    rail: VideoArchiveRail,
    sectionTitle: String,
    onViewAllClick: () -> Unit,
    onYearClick: (String) -> Unit
) {
    val years = rail.items
    Column(modifier = Modifier.fillMaxWidth()) {
        renderSection(
            TextValue(sectionTitle),
            false,
            Modifier.padding(horizontal = 16.dp),
            rail.sponsorUrl,
            onViewAllClick = onViewAllClick
        )

        Spacer(modifier = Modifier.height(16.dp))

        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each item's title is both the text shown and the value passed to onYearClick. No
            // keys are given, so LazyRow identifies items by position.
            items(years) { year ->
                Text(
                    text = year.title,
                    modifier = Modifier.clickable { onYearClick(year.title) }
                )
            }
        }
    }
}

@Composable
fun LoadingPlaceholder() {
    Column(modifier = Modifier.fillMaxWidth()) {
        renderDivider(Modifier.padding(horizontal = 16.dp))

        Spacer(modifier = Modifier.height(16.dp))

        // The row declares no items, so only its padding and spacing settings apply. The visible
        // skeleton is just the padded divider and the 16 dp gap.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
        }
    }
}
