/*
 * Renders sheet content for picking a leave type: a drag handle, a title, a radio-style list of
 * the types held in LeaveUiState, a divider and a Select button. LeaveTypeSelector keeps no
 * selection state of its own; the caller passes selectedOption in and learns of changes only
 * through the callbacks. Tapping a row selects, saves and clears the leave-type error in one step,
 * while the Select button saves whatever selectedOption currently is.
 */
package app.docref

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import com.dorvano.hr.R
import app.ui.components.Divider
import app.ui.components.ItemSelector
import app.ui.components.labelButton
import app.ui.sheet.ColoredText
import app.ui.sheet.DragHandle
import leave.ui.state.LeaveUiState
import theme.AppTheme
import theme.DividerColors
import theme.TextColors
import app.uimodel.LeaveTypeUIModel
import app.uimodel.LeaveTypesUIModel

/**
 * A row counts as selected when its name equals selectedOption's name, not by object identity; a
 * null model or null list yields an empty list.
 */
@Composable
private fun LeaveTypeList(
        leaveTypes: LeaveTypesUIModel?,
        selectedOption: LeaveTypeUIModel,
        onOptionSelected: (LeaveTypeUIModel) -> Unit
) {
    // selectableGroup lets accessibility services treat the rows as one set of radio choices.
    LazyColumn(modifier = Modifier.selectableGroup()) {
        val items = leaveTypes?.leaveTypes.orEmpty()

        items(items) { item ->
            Row(
                    modifier = Modifier
                            .selectable(
                                    selected = item.name == selectedOption.name,
                                    role = Role.RadioButton,
                                    onClick = { onOptionSelected(item) }
                            )
                            .fillMaxWidth()
                            .testTag("LEAVE_TYPE_ITEM"),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // Both the whole row and the ItemSelector call onOptionSelected, so tapping either
                // picks the same item.
                ItemSelector(
                        selected = item.name == selectedOption.name,
                        item = item,
                        onSelect = { onOptionSelected(item) }
                )
                Text(
                        modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.spacing_normal)
                        ),
                        text = item.name,
                        style = AppTheme.typography.itemText,
                        color = TextColors.Base.color
                )
            }
        }
    }
}

@Composable
fun LeaveTypeSelector(
        state: LeaveUiState,
        selectedOption: LeaveTypeUIModel,
        setLeaveTypeError: (Boolean) -> Unit,
        onOptionSelected: (LeaveTypeUIModel) -> Unit,
        onLeaveTypeSaved: (LeaveTypeUIModel) -> Unit
) {
    Column(
            Modifier
                    .padding(
                            start = dimensionResource(R.dimen.spacing_medium),
                            end = dimensionResource(R.dimen.spacing_medium),
                            top = dimensionResource(R.dimen.spacing_normal)
                    )
    ) {
        // Drag handle and centered title head the sheet above the list.
        DragHandle()

        ColoredText(
                stringResource(R.string.request_type),
                Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = dimensionResource(R.dimen.spacing_medium)),
        )

        // A row tap runs three steps in order: update the selection, save that item at once, then
        // clear the leave-type error flag.
        LeaveTypeList(state.leaveTypes, selectedOption = selectedOption, {
            onOptionSelected(it)
            onLeaveTypeSaved(it)
            setLeaveTypeError(false)
        })

        Divider(Modifier.padding(vertical = dimensionResource(R.dimen.padding_micro)), color = DividerColors._100.color)

        // Saves the current selectedOption; because SelectButton's selected defaults to true, this
        // button is always enabled.
        SelectButton(onClick = { onLeaveTypeSaved(selectedOption) })
    }
}

/**
 * Full-width labelButton whose enabled state follows selected, tagged for UI tests.
 */
@Composable
private fun SelectButton(selected: Boolean = true, onClick: () -> Unit = {}) = labelButton(
    onClick = onClick,
    modifier = Modifier.fillMaxWidth().testTag("LEAVE_TYPE_SELECT_BUTTON"),
    enabled = selected,
    textRes = R.string.select
)
