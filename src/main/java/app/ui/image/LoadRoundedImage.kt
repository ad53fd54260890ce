/*
 * Shows an image loaded from a URL, cut to a circle.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

// Loads a remote image with Coil and shows it cropped to a circle.
@Composable
fun LoadRoundedImage(url: String, modifier: Modifier = Modifier, contentDescription: String?) {
    // Crop fills the clipped bounds and cuts off the overflow, so images that are not square are
    // not squashed. The circle follows the modifier's size, so only a square size gives a true
    // circle.
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier.clip(CircleShape),
        contentScale = ContentScale.Crop,
    )
}
