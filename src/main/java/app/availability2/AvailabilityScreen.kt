/*
 * Compose pieces for a per-weekday availability editor: dayList puts one TimeSlotItems entry per
 * day into a lazy column, and itemCard wraps AvailabilityListItemContent in a card. For one
 * DayUIModel, itemDetails shows a flexible-hours switch and then either an hours picker or a
 * start/end time pair, followed by either an error or the computed shift length. Every value shown
 * comes from the model or the arguments, and every user change goes out through callbacks in the
 * actions objects. None of these functions keeps local state, so a switch or picker changes only
 * after the caller feeds back an updated model.
 */
package app.availability2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.dorvano.hr.R
import app.base.DayOfWeekFlag
import app.ui.components.CardView
import app.ui.components.DropdownPickerField
import app.ui.sheet.EmphasizedText
import icons.IconSpec
import app.ui.components.iconWithBackground
import app.ui.components.PickerViewProperties
import app.ui.components.Switch
import app.ui.theme.LocalAppTypography
import app.ui.theme.GreyShade
import app.ui.theme.TextShade
import availability3.AvailabilityUIModel.DayUIModel
import java.time.LocalTime
import java.time.temporal.ChronoUnit

@Composable
fun dayList(
    modifier: Modifier,
    listState: LazyListState,
    itemList: List<DayUIModel>,
    shiftTimes: List<LocalTime>,
    listActions: AvailabilityListActions
) {
    // The same small padding is used around the list and, below, as the gap between entries.
    val padding = dimensionResource(R.dimen.padding_small)
    val contentPadding = PaddingValues(padding)
    LazyColumn(
        modifier = modifier.testTag("AVL_DAY_LIST"),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
        state = listState,
        contentPadding = contentPadding,
        reverseLayout = false
    ) {
        // Entries are keyed by weekday name, so itemList must hold at most one entry per weekday;
        // duplicate keys make the lazy list fail.
        items(itemList, key = { it.day.dayOfWeek.name }) { item ->
            TimeSlotItems(
                item = item,
                listActions = listActions,
                shiftTimes = shiftTimes
            )
        }
    }
}

@Composable
internal fun dayAvailabilityRow(
    day: DayOfWeekFlag,
    isAvailabilityGiven: Boolean,
    availabilityGiven: (Boolean) -> Unit
) {
    // The tag carries the day and the current switch state, e.g. "AVL_MONDAY_ON", so tests can
    // tell a day's row apart in each state.
    val modifier = Modifier.Companion
        .testTag("AVL_${day.dayOfWeek.name}_${if (isAvailabilityGiven) "ON" else "OFF"}")
        .fillMaxWidth()
    Row(
        modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        iconWithBackground(icon = IconSpec.IconSpecFromDrawable(R.drawable.ic_shift))
        // weight(1f) lets the label take the free width, which pushes the switch to the row's end.
        Text(
            day.dayOfWeek.name,
            Modifier.Companion.testTag("AVL_DAY_LABEL").weight(1f)
                .padding(start = dimensionResource(R.dimen.spacing_normal)),
            color = TextShade.Base.color,
            style = LocalAppTypography.current.textStyle
        )
        // The new checked value goes straight to the callback; the switch only shows the change
        // once isAvailabilityGiven is updated by the caller.
        Switch(checked = isAvailabilityGiven, onCheckedChange = availabilityGiven)
    }
}

@Composable
internal fun shiftTimeRow(
    shiftTimes: List<LocalTime>,
    start: LocalTime?,
    end: LocalTime?,
    isFixed: Boolean = false,
    updateShiftStart: (LocalTime) -> Unit,
    updateShiftEnd: (LocalTime) -> Unit
) {
    // Two equal-weight boxes split the width evenly between the start and end pickers.
    Row(modifier = Modifier.Companion
        .fillMaxWidth()
        .wrapContentHeight()
        .testTag("AVL_FIXED_SHIFT_ROW"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Companion.CenterVertically) {
        Box(
            modifier = Modifier.Companion.weight(1f).testTag("AVL_SHIFT_START").padding(
                end = dimensionResource(R.dimen.padding_irrational)
            )
        ) {
            // The hint drops seconds and smaller units, e.g. 09:30:45 shows "09:30"; a null start
            // gives an empty hint. isFixed only switches the picker into its error look.
            DropdownPickerField(
                modifier = Modifier.Companion.fillMaxWidth(),
                properties = PickerViewProperties(
                    title = stringResource(R.string.start),
                    hint = start?.truncatedTo(ChronoUnit.MINUTES)?.toString().orEmpty(),
                    error = isFixed,
                    selected = start,
                    list = shiftTimes,
                    onValueChanged = { _, time ->
                        updateShiftStart(time ?: LocalTime.now())
                    }
                ))
        }
        Box(
            modifier = Modifier.Companion.weight(1f).testTag("AVL_SHIFT_END")
                .padding(start = dimensionResource(R.dimen.padding_irrational))
        ) {
            DropdownPickerField(
                modifier = Modifier.Companion.fillMaxWidth(),
                properties = PickerViewProperties(
                    title = stringResource(R.string.end),
                    hint = end?.truncatedTo(ChronoUnit.MINUTES)?.toString().orEmpty(),
                    error = isFixed,
                    selected = end,
                    list = shiftTimes,
                    onValueChanged = { _, time ->
                        updateShiftEnd(time ?: LocalTime.now())
                    }
                ))
        }
    }
}

@Composable
internal fun durationPicker(
    duration: Long?,
    isFixed: Boolean = false,
    onDurationChange: (Long) -> Unit
) {
    // duration is in minutes and is floored to whole hours, e.g. 150 gives 2; under 60 gives 0,
    // which is not one of the choices offered below.
    val workingHrs = duration?.div(60)?.toInt()
    // The choices are 1 to 12 hours, so list index i stands for i + 1 hours.
    val hours = (1..12).map { pluralStringResource(R.plurals.hours, it, it) }
    DropdownPickerField(
        modifier = Modifier.Companion.fillMaxWidth(),
        properties = PickerViewProperties(
            title = stringResource(R.string.time),
            hint = workingHrs?.let { pluralStringResource(R.plurals.hours, workingHrs, workingHrs) }.orEmpty(),
            error = isFixed,
            selected = workingHrs?.let { pluralStringResource(R.plurals.hours, workingHrs, workingHrs) }.orEmpty(),
            list = hours
        ) { index: Int, _: String ->
            // the first entry of the list is one hour
            val ix = index + 1
            // Index 3 gives ix = 4 and reports 240 minutes, the same unit durationPicker reads in.
            onDurationChange(ix * 60L)
        })
}

@Composable
internal fun flexDayRow(
    day: DayOfWeekFlag,
    isFlexGiven: Boolean,
    flexGiven: (Boolean) -> Unit
) = CardView(
    border = BorderStroke(
        width = dimensionResource(R.dimen.spacing_line),
        color = GreyShade._50.color
    ), modifier = Modifier.Companion.fillMaxWidth().padding(top = dimensionResource(R.dimen.spacing_medium))
) {
    // The tag has the day and the flex state, e.g. "AVL_FLEX_FRIDAY_OFF".
    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .testTag("AVL_FLEX_${day.dayOfWeek.name}_${if (isFlexGiven) "ON" else "OFF"}")
            .padding(
                dimensionResource(R.dimen.spacing_medium)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        Text(
            stringResource(R.string.flexible_working_hours),
            Modifier.Companion.testTag("AVL_DAY_LABEL"),
            style = LocalAppTypography.current.textStyle,
            color = TextShade.Base.color
        )
        Switch(
            checked = isFlexGiven, onCheckedChange = { flexGiven(it) }
        )
    }
}

@Composable
internal fun itemCard(
    modifier: Modifier = Modifier,
    list: List<LocalTime>,
    item: DayUIModel,
    actions: AvailabilityListItemActions = AvailabilityListItemActions()
) {
    // When no actions are passed, a default AvailabilityListItemActions is built.
    CardView(
        modifier = modifier
            .fillMaxWidth()
            .testTag("AVL_ITEM_CARD"),
        content = {
            AvailabilityListItemContent(actions, item, list)
        }
    )
}

@Composable
internal fun itemDetails(
    list: List<LocalTime>,
    day: DayUIModel,
    actions: AvailabilityListItemActions
) {
    // Resolved to text only when the day carries an error with a message resource; a non-null
    // message also puts the pickers below in their error look.
    val errorMessage = day.error?.messageRes?.let {
        stringResource(id = it)
    }
    val field = day.day
    val isFlexHrGiven = day.isFlexHrGiven
    flexDayRow(field, isFlexHrGiven, actions.flexGiven)
    Text(
        stringResource(id = R.string.shift_time),
        Modifier.padding(
            top = dimensionResource(R.dimen.spacing_medium)
        ),
        color = TextShade.Base.color,
        style = LocalAppTypography.current.textStyle
    )
    // Flexible days ask only for a number of hours; other days ask for a start and an end time.
    if (isFlexHrGiven) {
        durationPicker(day.workingHrs, errorMessage != null, actions.updateShiftHours)
    } else {
        shiftTimeRow(
            list, day.startTime, day.endTime, errorMessage != null,
            actions.updateShiftStart, actions.updateShiftEnd
        )
    }
    // An error message takes priority; the computed length is shown only when there is no error,
    // the day is not flexible and diffInMinutes is known.
    if (errorMessage != null) {
        EmphasizedText(errorMessage, emphasized = true)
    } else if (!isFlexHrGiven) {
        // The total minutes are split into whole hours and leftover minutes, e.g. 135 gives hr = 2
        // and min = 15.
        day.diffInMinutes?.let { min ->
            val hr = min / 60
            // This min shadows the lambda parameter and holds only the remainder.
            val min = min % 60
            val hours = pluralStringResource(R.plurals.hours, hr.toInt(), hr)
            // A remainder of 0, e.g. 120 minutes, leaves the minutes part empty, so only the hours
            // are shown.
            val minutes = if (min > 0) {
                pluralStringResource(R.plurals.mins, min.toInt(), min)
            } else ""
            EmphasizedText(stringResource(R.string.calculated, hours, minutes))
        }
    }
}
