/*
 * Single-entry colour enum that shares its name, but not its package, with
 * app.ui.theme.NeutralColor.
 */
package colors

import androidx.compose.ui.graphics.Color

// Neutral background palette.
enum class NeutralColor(val color: Color) {
    _50(Color(0xFFF5F5F5));
}
