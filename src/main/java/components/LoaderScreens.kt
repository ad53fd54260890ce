/*
 * Shows a circular progress spinner, either inline or centered in the full available area, tinted
 * with the brand color unless the caller passes another color.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import theme.BrandColor

@Composable
fun showLoader(color: Color = BrandColor.Base.color) {
    CircularProgressIndicator(
        modifier = Modifier.testTag("TEST_TAGS_LOADER"),
        color = color,
    )
}

@Composable
fun showBlockingLoader(color: Color = BrandColor.Base.color) {
    // Fills the parent's space and centers the same spinner. Its own tag lets tests tell it from
    // the inline loader, whose tag is still present inside.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("TEST_TAGS_BLOCKING_LOADER"),
        contentAlignment = Alignment.Center,
    ) {
        showLoader(color)
    }
}
