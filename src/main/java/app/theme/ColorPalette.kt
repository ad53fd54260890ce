/*
 * Exposes a single colour through the color property of its only constant, _50.
 */
package app.theme

import androidx.compose.ui.graphics.Color

// Screen background palette.
enum class ColorPalette(val color: Color) {
    _50(Color(0xFFF5F5F5));
}
