/*
 * Shows any value as padded body text in the base text color by calling toString() on it. A null
 * value is shown as the literal text null.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dorvano.hr.R
import theme.LocalAppTypography
import theme.TextColor

internal class ClickableTextContent(private val value: Any?) {
    @Composable
    operator fun invoke() {
        Text(
            text = value.toString(),
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_normal_plus)),
            color = TextColor.Base.color,
            style = LocalAppTypography.current.body,
        )
    }
}
