/*
 * Shows the given vector icon and uses the text only as its content description, so accessibility
 * services read it but it is never drawn.
 */
package app.ui.login

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class ErrorTextContent(
    private val icon: ImageVector,
    private val text: String
)
{
    @Composable
    operator fun invoke() {
        Icon(
            icon,
            contentDescription = text
        )
    }
}
