package app.ui.components

import androidx.compose.runtime.Composable
/**
 * Button configuration data class
 */
data class ButtonConfig(
    val text: Int,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val buttonType: ButtonVariant = ButtonVariant.Text,
    val leadingIcon: (@Composable () -> Unit)? = null,
    val trailingIcon: (@Composable () -> Unit)? = null
)
