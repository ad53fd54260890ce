/*
 * Builds Material text field colours from two flags: whether the field shows an error and whether
 * it is enabled.
 */
package app.ui.components

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import app.ui.theme.ErrorColor
import app.ui.theme.GreyColor
import app.ui.theme.SurfaceColor
import app.ui.theme.TextColor

/**
 * Gets appropriate text field colors based on error state and enabled status
 */
@Composable
fun textFieldColors(
    hasError: Boolean, isEnabled: Boolean = true
): TextFieldColors {
    // Disabled fields get the grey container. Date pickers pass "no leave loaded" as the enabled
    // flag, so existing leaves render grey.
    val containerColor = if (isEnabled) SurfaceColor._100.color else GreyColor._200.color
    // The error colour replaces the grey underline in every focus state while the error flag is
    // set.
    val indicatorColor = if (hasError) ErrorColor.Base.color else GreyColor._200.color
    // Only the listed slots are overridden; text, label and cursor colours keep Material's
    // defaults, apart from the disabled text. errorIndicatorColor applies only when the TextField
    // itself is in its isError state, which is separate from hasError here.
    return TextFieldDefaults.colors(
        disabledTextColor = TextColor.ALPHA.color,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = containerColor,
        focusedIndicatorColor = indicatorColor,
        unfocusedIndicatorColor = indicatorColor,
        disabledIndicatorColor = indicatorColor,
        errorIndicatorColor = ErrorColor.Base.color
    )
}
