package app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import app.ui.theme.BrandPalette
import com.dorvano.hr.R

/**
 * Look of a clickableIconItem: icon tint, box background, the click role and whether it takes
 * clicks, and the icon's size resource (applied when wrapContent is false).
 */
data class RoundRectButtonProperties(
    val tintColor: Color? = null,
    val backgroundColor: Color = BrandPalette._50.color,
    val role: Role = Role.Button,
    val clickable: Boolean = true,
    val sizeRes: Int = R.dimen.no_spacing,
    val wrapContent: Boolean = true,
)
