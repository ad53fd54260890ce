/*
 * Gives the common filled button a short call site that takes a string resource as its label.
 */
package app.ui.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The primary (filled) button with a string resource label. */
@Composable
fun PrimaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, isEnabled: Boolean = true, @StringRes text: Int) {
    // Primary is one of the variants that AppButtonDefaults.colors gives the brand fill with white
    // content.
    buttonFromConfig(
        modifier = modifier,
        onClick = onClick,
        config = ButtonConfig(text = text, isEnabled = isEnabled, buttonType = ButtonVariant.Primary),
    )
}
