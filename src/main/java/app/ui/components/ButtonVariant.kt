/*
 * Defines eight singleton button variants in a sealed hierarchy, so a when over ButtonVariant can
 * be exhaustive without an else branch.
 */
package app.ui.components

sealed class ButtonVariant {
    object Filled : ButtonVariant()
    object Outlined : ButtonVariant()
    object Elevated : ButtonVariant()
    object Text : ButtonVariant()
    object Tonal : ButtonVariant()
    object Disabled : ButtonVariant()
    object Primary : ButtonVariant()
    object Secondary : ButtonVariant()
}
