/*
 * Compose building blocks for a timesheet screen: a period picker row, one row per day (worked or
 * on leave), the expanded details of a day, a summary of paid, approved, waiting and rejected
 * time, a shimmering loading skeleton and empty-state texts. Callers pass strings or text models
 * that are resolved here with asString() or stringResource; these functions only lay them out and
 * style them. Clicks go back to the caller through lambdas, and the day row's expanded flag also
 * comes from the caller. showTimesheetDetails routes each list section through showListOrEmpty,
 * which picks either a TimesheetComposables renderer or showNotAvailable. Most elements carry test
 * tags for UI tests.
 */
package timesheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.Divider
import app.ui.components.LabelValueView
import app.ui.components.PlaceholderBlock
import app.ui.components.PlainStatusBadgeView
import app.ui.components.ScreenSpacer
import app.ui.components.TextModel
import app.ui.components.shimmerEffect
import app.ui.components.showIcon
import icons.AppIcons
import icons.IconSpec
import app.ui.theme.AccentColor
import app.ui.theme.AppThemeLocals
import app.ui.theme.GreyColor
import app.ui.theme.NeutralColor
import app.ui.theme.TextShade
import app.ui.theme.BrandPalette
import app.ui.theme.EmphasisColor
import theme.AppTheme
import com.dorvano.hr.R
import notification2.LocalizedText
import timesheet.ui.ApprovalStateUi
import timesheet.ui.ExpandedTimeSheet
import timesheet.ui.TimeSheetInfo
import timesheet.ui.TimesheetSummaryUIModel

// Shows [empty] when [items] has no entries, otherwise [content] with the items.
@Composable
fun <T> showListOrEmpty(
    items: List<T>,
    empty: @Composable () -> Unit,
    content: @Composable (List<T>) -> Unit,
) {
    // Only the size of the list is checked, so a list whose entries are all blank still goes to
    // content, and content receives the same list it was given.
    if (items.isEmpty()) {
        empty()
    } else {
        content(items)
    }
}

/**
 * The receiver must be a string resource id, resolved with stringResource for the current
 * configuration. showTimesheetDetails uses it for its section headings, so all headings share the
 * emphasis colour and body style.
 */
@Composable
fun Int.showStringResource() {
    Text(
        text = stringResource(this),
        color = EmphasisColor.Base.color,
        style = AppThemeLocals.current.body,
    )
}

/**
 * Lays out a single row for a day spent on leave: the leave icon, the date, and the on-leave label
 * at the end. The vertical and horizontal padding match showTimesheetItem, so leave rows and
 * worked-day rows line up in the same list.
 */
@Composable
fun showLeaveItem(
    date: String,
) {
    Row(
        modifier = Modifier
            .padding(
                vertical = dimensionResource(R.dimen.padding_small),
                horizontal = dimensionResource(R.dimen.padding_normal),
            )
            .testTag("TIMESHEET_LEAVE_ITEM"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        showIcon(
            iconSpec = IconSpec.FromDrawable(R.drawable.ic_shift_leave),
            modifier = Modifier
                .testTag("HISTORY_LEAVE_ICON"),
        )
        // weight(1f) lets the date take all width the icon and label leave free, which pushes the
        // label to the end edge; a long date wraps instead of squeezing the label.
        Text(
            text = date,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.padding_small))
                .testTag("HISTORY_LEAVE_DAY_TEXT"),
            color = TextShade.Base.color,
            style = AppThemeLocals.current.body,
        )
        Text(
            text = stringResource(R.string.on_leave),
            modifier = Modifier
                .testTag("HISTORY_LEAVE_TEXT"),
            color = BrandPalette._700.color,
            textAlign = TextAlign.End,
            style = AppThemeLocals.current.body,
        )
    }
}

/**
 * Draws a skeleton shaped like the loaded screen. A white box holds the summary card: one wide
 * block, a divider, a narrower block, another divider and a row of three blocks. A second white
 * box holds four full-width rows standing in for day items.
 */
@Composable
fun showLoadingPlaceholder() {
    Column(modifier = Modifier.testTag("TIMESHEET_LOADING")) {
        Box(modifier = Modifier.background(color = NeutralColor.White.color, shape = RectangleShape)) {
            // Padding comes before clip and background, so the grey rounded panel sits inset by
            // spacing_medium inside the white box; with background first the grey would also fill
            // the padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(dimensionResource(R.dimen.spacing_medium))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_normal_plus)))
                    .background(color = GreyColor._50.color),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each block is padded before it is clipped, so the rounded shimmer shape is
                // smaller than the block's height and neighbouring blocks show a gap between them.
                PlaceholderBlock(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.size_toolbar))
                        .padding(dimensionResource(R.dimen.padding_small))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_normal_plus)))
                        .shimmerEffect(shape = RoundedCornerShape(dimensionResource(R.dimen.padding_small))),
                )
                Divider()
                PlaceholderBlock(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.size_xxlarge))
                        .height(dimensionResource(R.dimen.size_toolbar))
                        .padding(dimensionResource(R.dimen.padding_small))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_normal_plus)))
                        .shimmerEffect(shape = RoundedCornerShape(dimensionResource(R.dimen.padding_small))),
                )
                Divider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_medium)))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                ) {
                    // The three blocks get weight 1f each, so they share the row width equally.
                    repeat(3) {
                        PlaceholderBlock(
                            modifier = Modifier
                                .weight(1f)
                                .height(dimensionResource(R.dimen.size_toolbar))
                                .padding(dimensionResource(R.dimen.padding_small))
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_normal_plus)))
                                .shimmerEffect(shape = RoundedCornerShape(dimensionResource(R.dimen.padding_small))),
                        )
                    }
                }
            }
        }
        ScreenSpacer(R.dimen.spacing_medium)
        Box(modifier = Modifier.background(color = NeutralColor.White.color, shape = RectangleShape)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(dimensionResource(R.dimen.spacing_medium))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_normal_plus)))
                    .background(color = GreyColor._50.color),
            ) {
                // Four identical rows; their count is fixed and does not depend on how many days
                // will load.
                repeat(4) {
                    PlaceholderBlock(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.size_toolbar))
                            .padding(dimensionResource(R.dimen.padding_small))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_normal_plus)))
                            .shimmerEffect(shape = RoundedCornerShape(dimensionResource(R.dimen.padding_small))),
                    )
                }
            }
        }
    }
}

/**
 * Shows the selected period with a calendar icon. Only the icon handles taps, not the whole row,
 * and by default onClick does nothing.
 */
@Composable
fun showDateRangeSelector(
    dateRangeText: String,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.padding_normal)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.choose_period),
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(R.dimen.padding_small)),
            color = TextShade.Base.color,
            style = AppThemeLocals.current.body,
        )
        Text(
            text = dateRangeText,
            color = TextShade.SECONDARY.color,
            textAlign = TextAlign.End,
            style = AppThemeLocals.current.body,
        )
        // clickable comes after padding, so the start padding lies outside the tap area and only
        // the icon itself responds.
        showIcon(
            iconSpec = IconSpec.FromDrawable(R.drawable.ic_calendar),
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.padding_small))
                .clickable(onClick = onClick)
                .testTag("TIMESHEET_CALENDAR"),
        )
    }
}

/**
 * Stacks the sections of one day in a fixed order: status badge, total paid time, scheduled time,
 * clocked time and breaks. Each of the three list sections shows its heading and, when its list is
 * empty, the N/A text from showNotAvailable instead of the renderer from TimesheetComposables.
 */
@Composable
fun showTimesheetDetails(timesheet: ExpandedTimeSheet) {
    Column(
        modifier = Modifier.padding(
            vertical = dimensionResource(R.dimen.padding_small),
            horizontal = dimensionResource(R.dimen.spacing_xlarge),
        ),
    ) {
        R.string.status.showStringResource()
        ScreenSpacer(R.dimen.spacing_micro)
        // The badge takes its background from the status's badgeColor, while the label inside uses
        // the status's own text colour.
        PlainStatusBadgeView(timesheet.timesheetStatus.badgeColor, R.dimen.spacing_medium) {
            Text(
                text = timesheet.timesheetStatus.label.asString(),
                color = timesheet.timesheetStatus.color,
                style = AppThemeLocals.current.body,
            )
        }
        ScreenSpacer()
        R.string.total_paid_time.showStringResource()
        // text is passed by name because showSecondaryText takes modifier as its first parameter.
        showSecondaryText(text = timesheet.totalPaidTime.asString())
        ScreenSpacer()
        R.string.scheduled_time.showStringResource()
        // The empty lambda wraps showNotAvailable, while content passes a stored renderer straight
        // through; both are only invoked inside showListOrEmpty.
        showListOrEmpty(
            items = timesheet.scheduleTimes,
            empty = { showNotAvailable() },
            content = TimesheetComposables.scheduleTimesContent,
        )
        ScreenSpacer()
        R.string.clocked_time.showStringResource()
        showListOrEmpty(
            items = timesheet.clockTimes,
            empty = { showNotAvailable() },
            content = TimesheetComposables.clockTimesContent,
        )
        ScreenSpacer()
        R.string.breaks.showStringResource()
        showListOrEmpty(
            items = timesheet.breaks,
            empty = { showNotAvailable() },
            content = TimesheetComposables.breaksContent,
        )
    }
}

/**
 * Fills all the space it is given and centres the no-timesheet message both ways, with large
 * vertical padding around the text.
 */
@Composable
fun showNoTimesheetFound() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.no_timesheet_found),
            modifier = Modifier
                .testTag("TIMESHEET_NOT_AVAILABLE")
                .padding(vertical = dimensionResource(R.dimen.size_xxxlarge)),
            color = TextShade.SECONDARY.color,
            style = AppThemeLocals.current.bodySmall,
        )
    }
}

/**
 * Lays out the row for one worked day: worker-type icon, date, an optional status icon, total time
 * and an expand arrow. The row keeps no state of its own; the caller owns isExpanded and changes
 * it in response to onClick, which receives this row's date string.
 */
@Composable
fun showTimesheetItem(
    isExpanded: Boolean,
    date: String,
    timesheetInfo: TimeSheetInfo,
    onClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                vertical = dimensionResource(R.dimen.padding_small),
                horizontal = dimensionResource(R.dimen.padding_normal),
            )
            .testTag("TIMESHEET_ITEM"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val workerType = timesheetInfo.type
        // The icon comes from the worker type, and its test tag is the type's name.
        showIcon(
            iconSpec = workerType.icon,
            modifier = Modifier.testTag(workerType.name),
            sizeRes = R.dimen.spacing_large_lite,
            mirrored = false,
        )
        Text(
            text = date,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.padding_small))
                .testTag("TIMESHEET_DAY_TEXT"),
            color = TextShade.Base.color,
            style = AppThemeLocals.current.body,
        )
        val expandedTimesheet = timesheetInfo.expandedTimesheet
        // The status icon is left out for ApprovalStateUi.NONE, so rows without a status are one
        // icon shorter and the weighted date text takes the freed width.
        if (expandedTimesheet.timesheetStatus != ApprovalStateUi.NONE) {
            val status = expandedTimesheet.timesheetStatus
            // The status icon is tagged with its localized label
            showIcon(
                iconSpec = IconSpec.FromDrawable(status.iconRes),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.padding_small))
                    .testTag(status.label.asString()),
            )
        }
        Text(
            text = timesheetInfo.timesheetTotal.asString(),
            modifier = Modifier
                .testTag("TIMESHEET_TOTAL_TIME"),
            color = TextShade.SECONDARY.color,
            textAlign = TextAlign.End,
            style = AppThemeLocals.current.body,
        )
        // The arrow icon and its test tag both follow isExpanded, so after the caller flips the
        // flag the row recomposes with the other arrow.
        showIcon(
            iconSpec = IconSpec.FromVector(if (isExpanded) AppIcons.ExpandedArrow else AppIcons.CollapsedArrow),
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.padding_small))
                .clickable(onClick = remember(onClick, date) { { onClick(date) } })
                .testTag(if (isExpanded) "TIMESHEET_DAY_EXPANDED" else "TIMESHEET_DAY_COLLAPSED"),
            sizeRes = R.dimen.spacing_irrational,
            tint = EmphasisColor.Base.color,
        )
    }
}

/**
 * Shows total paid time in a centred title, then a divider, then approved, waiting and rejected
 * time side by side. Each label is resolved from a string resource, and each value model carries a
 * fixed test tag.
 */
@Composable
fun showTimesheetSummary(timesheetSummaryUIModel: TimesheetSummaryUIModel) {
    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.padding_normal)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Label models are tagged with their localized text
        LabelValueView(
            label = TextModel(
                LocalizedText.ResourceString(R.string.total_paid_time),
                stringResource(R.string.total_paid_time),
                AppTheme.typography.body,
                TextShade.SECONDARY.color,
            ),
            value = TextModel(
                timesheetSummaryUIModel.totalPaidTime,
                "TIMESHEET_SUMMARY_TOTAL_PAID_TIME",
                AppTheme.typography.title,
                TextShade.Base.color,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        )
        ScreenSpacer()
        Divider()
        ScreenSpacer()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The weights 0.5, 1 and 0.5 add up to 2, so the waiting column gets half the width
            // and each outer column a quarter; a 400dp row splits into 100, 200 and 100dp.
            // maxLines = 3 lets narrow columns wrap their text.
            LabelValueView(
                modifier = Modifier.weight(0.5f),
                label = TextModel(
                    LocalizedText.ResourceString(R.string.approved),
                    stringResource(R.string.approved),
                    AppTheme.typography.labelMedium,
                    AccentColor.Base.color,
                ),
                value = TextModel(
                    timesheetSummaryUIModel.approvedTime,
                    "TIMESHEET_SUMMARY_TOTAL_APPROVED_TIME",
                    AppTheme.typography.titleMedium,
                    TextShade.Base.color,
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                maxLines = 3,
            )
            LabelValueView(
                modifier = Modifier.weight(1f),
                label = TextModel(
                    LocalizedText.ResourceString(R.string.waiting_for_approval),
                    stringResource(R.string.waiting_for_approval),
                    AppTheme.typography.labelMedium,
                    TextShade.SECONDARY.color,
                ),
                value = TextModel(
                    timesheetSummaryUIModel.waitingTime,
                    "TIMESHEET_SUMMARY_TOTAL_WAITING_TIME",
                    AppTheme.typography.titleMedium,
                    TextShade.Base.color,
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                maxLines = 3,
            )
            // The rejected label uses the same BrandPalette._700 colour as the on-leave label in
            // showLeaveItem.
            LabelValueView(
                modifier = Modifier.weight(0.5f),
                label = TextModel(
                    LocalizedText.ResourceString(R.string.rejected),
                    stringResource(R.string.rejected),
                    AppTheme.typography.labelMedium,
                    BrandPalette._700.color,
                ),
                value = TextModel(
                    timesheetSummaryUIModel.rejectedTime,
                    "TIMESHEET_SUMMARY_TOTAL_REJECTED_TIME",
                    AppTheme.typography.titleMedium,
                    TextShade.Base.color,
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                maxLines = 3,
            )
        }
    }
}

@Composable
fun showSecondaryText(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = TextShade.SECONDARY.color,
        style = AppThemeLocals.current.bodySmall,
    )
}

/**
 * The fallback text shown by showTimesheetDetails for every empty list section, in the secondary
 * colour and small body style.
 */
@Composable
fun showNotAvailable() {
    Text(
        text = stringResource(R.string.na),
        color = TextShade.SECONDARY.color,
        style = AppThemeLocals.current.bodySmall,
    )
}
