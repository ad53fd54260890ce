/*
 * Returns a composable lambda that shows the title as plain Text.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun TitleText(title: String): @Composable () -> Unit = {
	Text(
		text = title
	)
}
