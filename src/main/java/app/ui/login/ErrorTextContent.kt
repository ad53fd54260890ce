package app.ui.login

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import e1.d_2

class ErrorTextContent(
    private val icon: d_2,
    private val text: String
)
{
    /**
     * The text is used only as the icon's accessibility description. No text is drawn.
     */
    @Composable
    operator fun invoke() {
        Icon(
            icon,
            contentDescription = text
        )
    }
}
