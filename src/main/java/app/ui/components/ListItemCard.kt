/*
 * Draws a text field that can't be typed into and acts as a click target, with an optional heading
 * above it. The field is passed enabled = false, so its look comes from the disabled colors that
 * itemColors fills in, chosen by dataModel.isInputError and isEnabled. Clicks reach onClicked
 * through a clickable modifier that dataModel.isEnabled turns on or off.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType

import com.dorvano.hr.R

import theme.Grey
import theme.LocalAppTypography
import theme.Neutral
import theme.Primary
import theme.Secondary
import theme.Tertiary

import util.getString

/**
 * Read-only text field that reacts to clicks, with an optional heading above it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    dataModel: ClickableTextFieldModel,
    onClicked: () -> Unit,
    trailingContent: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = modifier
    ) {
        // A null headingTextId drops both the heading text and the spacer below it.
        dataModel.headingTextId?.let { id ->
            Text(
                text = id.getString(),
                color = Tertiary.Base.color,
                style = LocalAppTypography.current.labelMedium
            )
            // Padding on an empty Spacer gives it a height of twice padding_micro, as the vertical
            // padding applies above and below.
            Spacer(Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_micro)))
        }

        // Typing is shut off by enabled = false and readOnly = true, and onValueChange ignores
        // input, so the shown value changes only when dataModel.text does.
        OutlinedTextField(
            value = dataModel.text,
            onValueChange = {},
            modifier = Modifier
                .clickable(
                    enabled = dataModel.isEnabled,
                    onClick = { onClicked() }
                )
                .fillMaxWidth(),
            enabled = false,
            readOnly = true,
            label = {
                dataModel.labelTextId?.let { labelTextId ->
                    Text(
                        text = labelTextId.getString(),
                        color = Secondary.Base.color,
                        style = LocalAppTypography.current.labelSmall
                    )
                }
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null
                )
            },
            suffix = trailingContent,
            supportingText = {
                if (dataModel.isInputError) {
                    // The warning shows only while isInputError is true; otherwise the supporting
                    // slot draws nothing.
                    Text(
                        text = dataModel.warningTextId.getString(),
                        color = Primary.Base.color,
                        style = LocalAppTypography.current.labelSmall
                    )
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine = true,
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.spacing_normal)),
            colors = itemColors(
                isActive = dataModel.isInputError,
                isEnabled = dataModel.isEnabled
            )
        )
    }
}

/**
 * Builds outlined-field colors for the disabled state only, since ListItem always draws its field
 * disabled; other states keep the library defaults. Content colors follow isEnabled and
 * label-style colors follow isActive, e.g. isEnabled = false with isActive = true gives
 * Neutral._200 text but a Primary.Base label and supporting text.
 */
@Composable
fun itemColors(
    isActive: Boolean = true,
    isEnabled: Boolean = true
): TextFieldColors {
    // Used for the value text, trailing icon and suffix.
    val mainColor =
        if (isEnabled) Grey._100.color else
            Neutral._200.color
    // Used for the label, supporting text and placeholder; ListItem passes isInputError as
    // isActive.
    val textColor =
        if (isActive) Primary.Base.color else
            Neutral._200.color

    // The container stays transparent, and the border and prefix colors don't depend on either
    // flag.
    return OutlinedTextFieldDefaults.colors(
        disabledContainerColor = Color.Transparent,
        disabledBorderColor = Tertiary.ALPHA.color,
        disabledTextColor = mainColor,
        disabledTrailingIconColor = mainColor,
        disabledSuffixColor = mainColor,
        disabledLabelColor = textColor,
        disabledSupportingTextColor = textColor,
        disabledPlaceholderColor = textColor,
        disabledPrefixColor = Primary.Base.color
    )
}
