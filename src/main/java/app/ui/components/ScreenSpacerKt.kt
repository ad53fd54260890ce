/*
 * Adds a blank square gap whose width and height both equal one dimension resource, which defaults
 * to the small padding.
 */
package app.ui.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.dorvano.hr.R

@Composable
fun ScreenSpacer(@DimenRes size: Int = R.dimen.padding_small) {
	Spacer(modifier = Modifier.size(dimensionResource(size)))
}
