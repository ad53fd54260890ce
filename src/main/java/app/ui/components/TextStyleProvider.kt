package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.TextUnit

// Builds paragraph intrinsics for the text, using the font size and the font and line settings of the given style
internal fun TextStyleProvider(
	text: String,
	fontSize: TextUnit,
	textStyle: TextStyle
): @Composable () -> ParagraphIntrinsics = {
	val style = TextStyle(
		fontSize = fontSize,
		fontWeight = textStyle.fontWeight,
		fontFamily = textStyle.fontFamily,
		lineHeight = textStyle.lineHeight
	)
	ParagraphIntrinsics(
		text = text,
		style = style,
		density = LocalDensity.current,
		fontFamilyResolver = createFontFamilyResolver(LocalContext.current)
	)
}
