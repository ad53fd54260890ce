/*
 * Each palette entry holds one ARGB colour, read through its color property.
 */
package palette

import androidx.compose.ui.graphics.Color

// Info and surface palettes.
enum class InfoPalette(val color: Color) {
    _50(Color(0xFFE3F2FD)), _700(Color(0xFF1565C0));
}

enum class SurfacePalette(val color: Color) {
    _50(Color(0xFFFAFAFA));
}
