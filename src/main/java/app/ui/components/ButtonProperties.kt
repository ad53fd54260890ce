/*
 * Groups a button's enabled, loading, size and variant settings, each with a default.
 */
package app.ui.components

data class ButtonProperties(
    val enabled: Boolean = true,
    val isLoading : Boolean = false,
    val buttonSize: ButtonSize = ButtonSize.MEDIUM,
    val buttonType: ButtonVariant = ButtonVariant.Text,
)
