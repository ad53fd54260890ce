/*
 * Renders a row with a read-only date field and a read-only time field. Tapping either field opens
 * a platform dialog, and the user's choice comes back as a fresh Calendar. DateTimePicker sizes
 * the two fields and builds the DatePickerDialog and TimePickerDialog inside their click handlers.
 * PickerTextField draws each field as an OutlinedTextField that ignores typing and forwards taps
 * to onClick only when clickable is set. Selections do not change dateText or timeText here, so
 * the caller must format the returned Calendar and pass the new text back in on the next
 * recomposition.
 */
package ui.datepicker

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import com.dorvano.hr.R
import java.time.LocalDateTime
import java.util.Calendar
import theme.ErrorColors
import theme.LocalAppTypography
import theme.NeutralColors
import theme.PrimaryTextColors
import theme.SecondaryTextColors

/**
 * Date and time fields share one row, and either can be hidden. Each callback gets a new Calendar
 * rather than a shared instance. When isDateEnabled (enabled for the time) is false, tapping
 * opens no dialog. The minDate
 * default is taken when this is called, so earlier days cannot be picked by default.
 */
@Composable
fun DateTimePicker(
    showDate: Boolean = true,
    showTime: Boolean = true,
    timeText: String,
    timeLabel: String,
    dateText: String = "",
    dateLabel: String = "",
    isTimeError: Boolean = false,
    isDateError: Boolean = false,
    colors: TextFieldColors? = null,
    minDate: Calendar = Calendar.getInstance(),
    onDateSelected: ((Calendar) -> Unit)? = null,
    onTimeSelected: ((Calendar) -> Unit)? = null,
    enabled: Boolean = true,
    isDateEnabled: Boolean = true,
    initialTime: Calendar? = null,
) {
    // The weights split the row width: with both fields shown, the date field takes 2/3.25, about
    // 62%, and the time field takes about 38%. With one field hidden, the other field's weight is
    // the only one, so it fills the whole row.
    Row(modifier = Modifier.fillMaxWidth()) {
        // The context is read here, during composition, because the click lambdas below run
        // outside composition and cannot read a CompositionLocal; both dialogs need it.
        val context = LocalContext.current
        if (showDate) {
            // The end padding applies only when the time field sits beside this one, and the time
            // field adds a matching start padding, so the visible gap is two padding_irrational.
            // When the date field is alone, no_spacing lets it reach the row's edge.
            Box(
                modifier = Modifier
                    .weight(2f)
                    .testTag("TAG_DATE_PICKER")
                    .padding(
                        end = dimensionResource(
                            if (showTime) R.dimen.padding_irrational else R.dimen.no_spacing
                        )
                    )
            ) {
                // Taps on this field are gated by isDateEnabled rather than enabled, so the date
                // field can be locked while the time field stays usable, or the other way round.
                PickerTextField(
                    clickable = isDateEnabled,
                    label = dateLabel,
                    placeholder = dateLabel,
                    value = dateText,
                    isError = isDateError,
                    colors = colors,
                    leadingIcon = { Icon(Icons.Filled.DateRange, contentDescription = null) },
                    supportingContent = null,
                    onClick = {
                        if (isDateEnabled) {
                            // The earliest pickable moment comes from minDate's millis, including
                            // its time of day.
                            val minDateMillis: Long? = minDate.timeInMillis
                            val initialDate: LocalDateTime? = LocalDateTime.now()
                            val today = Calendar.getInstance()
                            // The listener starts from the current instant and overwrites only
                            // year, month and day, so the hour and minute are those at the moment
                            // the user confirms. Choosing day 5 of the third month gives month
                            // index 2.
                            val dialog = DatePickerDialog(
                                context,
                                R.style.DateDialogCalendarTheme,
                                { _, year, month, dayOfMonth ->
                                    onDateSelected?.invoke(
                                        Calendar.getInstance().apply { set(year, month, dayOfMonth) }
                                    )
                                },
                                today.get(Calendar.YEAR),
                                today.get(Calendar.MONTH),
                                today.get(Calendar.DAY_OF_MONTH),
                            )
                            if (minDateMillis != null) {
                                // Days before minDate are shown disabled in the calendar and
                                // cannot be chosen.
                                dialog.datePicker.minDate = minDateMillis
                            }
                            // The dialog is built on today's date and then set again here from
                            // initialDate. Passing null installs no date-changed listener, so a
                            // choice is reported only through the dialog's set callback above.
                            if (initialDate != null) {
                                // DatePicker months are zero-based
                                dialog.datePicker.init(
                                    initialDate.year,
                                    initialDate.monthValue - 1,
                                    initialDate.dayOfMonth,
                                    null
                                )
                            }
                            // Each tap builds and shows a new dialog; no reference to it is kept.
                            dialog.show()
                        }
                    },
                )
            }
        }
        if (showTime) {
            Box(
                modifier = Modifier
                    .weight(1.25f)
                    .testTag("TAG_TIME_PICKER")
                    .padding(
                        start = dimensionResource(
                            if (showDate) R.dimen.padding_irrational else R.dimen.no_spacing
                        )
                    )
            ) {
                // Taps on the time field are gated by enabled. It shows the same calendar icon as
                // the date field.
                PickerTextField(
                    clickable = enabled,
                    label = timeLabel,
                    placeholder = timeLabel,
                    value = timeText,
                    isError = isTimeError,
                    colors = colors,
                    leadingIcon = { Icon(Icons.Filled.DateRange, contentDescription = null) },
                    supportingContent = null,
                    onClick = {
                        if (enabled) {
                            // initialTime only seeds the dialog's starting hour and minute. It is
                            // read but never changed, and the result is built on a separate
                            // Calendar.
                            val calendar = initialTime ?: Calendar.getInstance()
                            // The result carries today's date with the chosen hour and minute;
                            // seconds and milliseconds stay at the current clock, so picking 14:30
                            // gives today at 14:30 plus the current seconds. The final true
                            // selects the 24-hour clock.
                            TimePickerDialog(
                                context,
                                3,
                                { _, hourOfDay, minute ->
                                    onTimeSelected?.invoke(
                                        Calendar.getInstance().apply {
                                            set(Calendar.HOUR_OF_DAY, hourOfDay)
                                            set(Calendar.MINUTE, minute)
                                        }
                                    )
                                },
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                true
                            ).show()
                        }
                    },
                )
            }
        }
    }
}

/**
 * The field is disabled unless enabled is passed, and DateTimePicker never passes it. So both
 * picker fields take no focus or keyboard, use the disabled text color, and respond only through
 * the clickable modifier.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickerTextField(
    enabled: Boolean = false,
    clickable: Boolean,
    label: String = "",
    placeholder: String = "",
    value: String = "",
    isError: Boolean = false,
    colors: TextFieldColors? = null,
    supportingTextColor: Color = Color.Unspecified,
    errorSupportingTextColor: Color = Color.Unspecified,
    trailingIcon: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    supportingText: String = "",
    supportingContent: (@Composable () -> Unit)? = {
        Text(
            text = supportingText,
            color = if (isError) errorSupportingTextColor else supportingTextColor,
            style = LocalAppTypography.current.body,
        )
    },
    onClick: () -> Unit,
) {
    // These defaults apply only when colors is null. A caller-supplied set replaces them entirely,
    // including the red unfocused border used for isError.
    val textFieldColors = colors ?: OutlinedTextFieldDefaults.colors(
        focusedTextColor = PrimaryTextColors.Base.color,
        unfocusedTextColor = PrimaryTextColors.Base.color,
        disabledTextColor = SecondaryTextColors.Base.color,
        unfocusedBorderColor = if (isError) ErrorColors.Base.color else NeutralColors._200.color,
    )
    var modifier: Modifier = Modifier
        .fillMaxWidth()
        .testTag("TAG_PICKER")
    // The click handler is attached only when clickable is true, so a non-clickable field looks
    // the same but does nothing on tap and shows no ripple.
    if (clickable) {
        modifier = modifier.clickable { onClick() }
    }
    // Read-only field: the value only changes through the picker dialogs
    OutlinedTextField(
        value = value,
        onValueChange = EmptyStringConsumer,
        modifier = modifier,
        enabled = enabled,
        readOnly = true,
        label = {
            Text(
                text = label,
                color = PrimaryTextColors.Base.color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.body,
            )
        },
        placeholder = {
            Text(
                text = placeholder,
                color = SecondaryTextColors.OTHER.color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.body,
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingContent,
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        colors = textFieldColors,
    )
}
