/*
 * Dashboard tile model where every field has a default, so a no-argument instance has empty
 * dynamic texts, no icon and the palette background colour.
 */
package home.model2

import androidx.compose.ui.graphics.Color
import app.ui.theme.BrandPalette
import icons.IconSpec
import notification2.LocalizedText

data class DashboardItemUIModel(
    val itemId: Int = 5,
    val label: LocalizedText = LocalizedText.DynamicString(""),
    val value: LocalizedText = LocalizedText.DynamicString(""),
    val icon: IconSpec? = null,
    val backgroundColor: Color = BrandPalette._50.color
)
