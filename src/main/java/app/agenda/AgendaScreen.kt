/*
 * Builds the agenda section of a screen in Compose, from a heading, a loading placeholder and
 * cards of shift items and navigation rows. showAgendaSection picks the content from the loading
 * flag, the item list and two visibility flags, and hands the items to showAgendaItems. For each
 * item, showAgendaItems compares the current time with the item's start and end to choose a
 * status, and pairs a timeline segment from drawDivider with a card. The row helpers build the
 * clickable and static rows with their test tags from resource ids.
 */
package app.agenda

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import app.ui.components.CardView
import app.ui.components.Divider
import icons.IconSpec.IconSpecFromDrawable
import notification2.LocalizedText.ResourceString
import app.ui.components.TextModel
import app.ui.sheet.TopSpacedText
import app.ui.components.iconWithPadding
import loading.loadingPlaceholder
import app.ui.components.renderLabeledItem
import app.ui.theme.BaseColor
import app.ui.theme.FillColor
import app.ui.theme.IconColor
import app.ui.theme.GreyShade
import app.ui.theme.TextShade
import com.dorvano.hr.R
import home.model2.AgendaItemUIModel
import home.model2.ShiftStatus
import java.time.LocalDateTime

@Composable
fun showAgendaSection(
    agendaItems: List<AgendaItemUIModel>? = null,
    isLoading: Boolean = false,
    showOpenSlots: Boolean = false,
    showTimesheet: Boolean = false,
    onOpenSlotsClick: () -> Unit = {},
    onTimesheetClick: () -> Unit = {},
) {
    // The heading is composed before the loading check, so it shows in every state.
    TopSpacedText(
        text = stringResource(R.string.shifts__breaks),
        modifier = Modifier.testTag("AGENDA_HEADING"),
    )

    // While loading, the placeholder replaces both the agenda card and the open-slots card, so
    // neither flag has any effect until loading ends.
    if (isLoading) {
        showLoadingIndicator()
    } else {
        CardView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding_small)),
        ) {
            // The timesheet row and its divider are composed together, so the divider only appears
            // when there is a row above the agenda content.
            if (showTimesheet) {
                showNavigationRow(
                    testTag = "TIMESHEET",
                    iconRes = R.drawable.ic_clock_waiting,
                    iconTag = "TIMESHEET_IMAGE",
                    textRes = R.string.timesheet_history,
                    textTag = "TIMESHEET_LABEL",
                    onClick = onTimesheetClick,
                )
                Divider()
            }

            // A null list and an empty list are treated the same way, so showAgendaItems is only
            // reached with at least one item.
            if (agendaItems.isNullOrEmpty()) {
                showInfoRow(
                    testTag = "AGENDA_EMPTY",
                    iconRes = R.drawable.ic_no_schdule,
                    iconTag = "AGENDA_ITEM_IMAGE",
                    textRes = R.string.there_is_no_schedule,
                    textTag = "AGENDA_ITEM_LABEL",
                )
            } else {
                showAgendaItems(agendaItems)
            }
        }


        // This card is shown only when not loading. Its row and the card itself both forward
        // the click.
        if (showOpenSlots) {
            CardView(
                modifier = Modifier
                    .testTag("AGENDA_OPEN_SLOTS_CARD")
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.padding_small)),
                enabled = true,
                onClick = onOpenSlotsClick,
            ) {
                showNavigationRow(
                    testTag = "OPEN_SLOTS",
                    iconRes = R.drawable.ic_shift,
                    iconTag = "OPEN_SLOTS_IMAGE",
                    textRes = R.string.open_shifts,
                    textTag = "OPEN_SLOTS_LABEL",
                    onClick = onOpenSlotsClick,
                )
            }
        }
    }
}

@Composable
fun showAgendaItems(agendaItems: List<AgendaItemUIModel>) {
    // The index and this count let drawDivider know which rows are the first and the last in the
    // timeline.
    val totalItems = agendaItems.size
    agendaItems.forEachIndexed { index, agendaItem ->
        val currentTime = LocalDateTime.now()
        // The status is read once for each item at composition time, and LocalDateTime.now() is
        // not Compose state, so a status only changes when this function recomposes.
        val status = when {
            // Both bounds are inclusive and this branch is checked first, so a time equal to
            // startTs or endTs counts as PROGRESS. For example, with a 09:00 to 17:00 shift, 17:00
            // gives PROGRESS and 17:01 gives PAST.
            currentTime >= agendaItem.startTs && currentTime <= agendaItem.endTs -> ShiftStatus.PROGRESS
            // A time equal to startTs only reaches this branch when startTs is after endTs,
            // because otherwise the first branch already matched it.
            currentTime <= agendaItem.startTs -> ShiftStatus.FUTURE
            else -> ShiftStatus.PAST
        }

        // With IntrinsicSize.Min as the height, the row takes the height its children need, so the
        // fillMaxHeight Box and Canvas can stretch to match the card beside them.
        Row(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.padding_normal))
                .testTag("AGENDA_CONTENT")
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Timeline line behind the status icon
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // For three items, index 0 draws only the lower segment, index 1 draws both and
                // index 2 draws only the upper one.
                drawDivider(
                    index = index,
                    lastIndex = totalItems - 1,
                    color = GreyShade._50.color,
                )

                iconWithPadding(
                    icon = status.icon,
                    modifier = Modifier
                        .testTag("DASHBOARD_ITEM_IMAGE")
                        .padding(end = dimensionResource(R.dimen.no_spacing)),
                )
            }

            // Only the item in progress gets a body-coloured background and the secondary text
            // shade. Past and future items stay transparent with disabled text.
            CardView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.padding_small)),
                containerColor = if (status == ShiftStatus.PROGRESS) BaseColor.Body.color else FillColor.Transparent.color,
            ) {
                // Label + Value
                renderLabeledItem(
                    modifier = Modifier.padding(dimensionResource(R.dimen.padding_small)),
                    label = TextModel(
                        agendaItem.label,
                        testTag = "DASHBOARD_ITEM_LABEL",
                    ),
                    value = TextModel(
                        agendaItem.value,
                        testTag = "DASHBOARD_ITEM_VALUE",
                        color = if (status == ShiftStatus.PROGRESS) TextShade.SECONDARY.color else TextShade.DISABLED.color,
                    ),
                )
            }
        }
    }
}

@Composable
fun showLoadingIndicator() {
    // The top padding comes after the fixed height, so it is taken from inside that height. The
    // placeholder is therefore drawn shorter than size_xxxlarge.
    Spacer(
        modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.size_xxxlarge))
                .padding(top = dimensionResource(R.dimen.padding_small))
                .loadingPlaceholder(RoundedCornerShape(dimensionResource(R.dimen.padding_small)))
                .testTag("AGENDA_LOADING"),
    )
}

/**
 * Draws up to two segments that meet at half the canvas height. The upper one is skipped for the
 * first item and the lower one for the last, so a single item (index 0 equal to lastIndex 0) draws
 * nothing.
 */
@Composable
fun drawDivider(index: Int, lastIndex: Int, color: Color) {
    Canvas(modifier = Modifier.fillMaxHeight()) {
        val width = size.width
        val height = size.height
        // Runs from the top-right corner to the middle of the left edge.
        if (index != 0) {
            drawLine(
                color = color,
                start = Offset(width, 0f),
                end = Offset(0f, height.div(2)),
            )
        }
        // Runs from the middle of the right edge down to the bottom-left corner.
        if (index != lastIndex) {
            drawLine(
                color = color,
                start = Offset(width, height.div(2)),
                end = Offset(0f, height),
            )
        }
    }
}

@Composable
fun showNavigationRow(
    testTag: String,
    iconRes: Int,
    iconTag: String,
    textRes: Int,
    textTag: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area around the content also takes the tap.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(dimensionResource(R.dimen.padding_normal))
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the leading icon is tinted with the base icon colour. The chevron keeps its default
        // tint.
        iconWithPadding(
            icon = IconSpecFromDrawable(iconRes),
            modifier = Modifier
                .testTag(iconTag)
                .padding(end = dimensionResource(R.dimen.padding_small)),
            tintColor = IconColor.Base.color,
        )

        renderLabeledItem(
            label = TextModel(
                text = ResourceString(textRes),
                testTag = textTag,
            ),
        )

        // The weighted spacer takes up all leftover width, which pushes the chevron to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))

        // This chevron carries the same test tag in every row that this function builds.
        iconWithPadding(
            icon = IconSpecFromDrawable(R.drawable.ic_chevron_right),
            modifier = Modifier
                .testTag("TIMESHEET_ARROW")
                .padding(end = dimensionResource(R.dimen.padding_small)),
        )
    }
}

@Composable
fun showInfoRow(
    testTag: String,
    iconRes: Int,
    iconTag: String,
    textRes: Int,
    textTag: String,
) {
    // Has the same layout as showNavigationRow but no click handler, no tint on the icon and no
    // chevron.
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.padding_normal))
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        iconWithPadding(
            icon = IconSpecFromDrawable(iconRes),
            modifier = Modifier
                .testTag(iconTag)
                .padding(end = dimensionResource(R.dimen.padding_small)),
        )

        renderLabeledItem(
            label = TextModel(
                text = ResourceString(textRes),
                testTag = textTag,
            ),
        )
    }
}
