/*
 * Lays out the home summary as a column of rows with two cells per row. Each cell shows an item as
 * a card, or as a placeholder block while loading is true. Items are paired in list order by
 * chunked(2), and a lone last item is padded by an empty weighted spacer so every cell keeps half
 * the width. DashboardCard draws one item with its optional icon, label and value, tagged with the
 * item's id for tests.
 */
package app.agenda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import app.ui.components.CardView
import app.ui.components.TextModel
import app.ui.components.iconWithBackground
import loading.loadingPlaceholder
import app.ui.components.renderLabeledItem
import com.dorvano.hr.R
import home.model2.DashboardItemUIModel

/**
 * The home summary: one card per item (next shift, weeks worked, leaves, role), two to a row; while
 * loading, placeholder blocks of the same layout.
 */
@Composable
fun DashboardContent(
    dashboardItemList: List<DashboardItemUIModel>?,
    loading: Boolean = false,
) {
    Column(
        modifier = Modifier
            .testTag("DASHBOARD")
            .padding(top = dimensionResource(R.dimen.spacing_medium)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
    ) {
        // Placeholders are made from the items themselves, so while loading, a null or empty list
        // shows no blocks at all. Five items give rows of two, two and one.
        dashboardItemList.orEmpty().chunked(2).forEach { rowItems ->
            Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small))) {
                rowItems.forEach { item ->
                    if (loading) {
                        // The block takes a card's share of the row but a fixed height from
                        // size_xxxlarge, not the height of a card's content.
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .height(dimensionResource(R.dimen.size_xxxlarge))
                                .loadingPlaceholder(RoundedCornerShape(dimensionResource(R.dimen.spacing_normal)))
                                .testTag("DASHBOARD_LOADING"),
                        )
                    } else {
                        // Equal weights split the row evenly between the two cells.
                        DashboardCard(item, Modifier.weight(1f))
                    }
                }
                // An odd last item keeps half the width.
                if (rowItems.size == 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
private fun DashboardCard(item: DashboardItemUIModel, modifier: Modifier) {
    // The tag includes itemId, so each card has its own test handle when ids differ.
    CardView(
        modifier = modifier
            .fillMaxWidth()
            .testTag("DASHBOARD_ITEM_${item.itemId}"),
        containerColor = item.backgroundColor,
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_small)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without an icon, the label and value start at the card's padding edge.
            item.icon?.let {
                iconWithBackground(
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.padding_small)),
                    icon = it,
                )
            }
            renderLabeledItem(
                label = TextModel(item.label, "DASHBOARD_ITEM_LABEL"),
                value = TextModel(item.value, "DASHBOARD_ITEM_VALUE"),
            )
        }
    }
}
