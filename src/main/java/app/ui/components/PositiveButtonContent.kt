/*
 * Supplies the label for a popup's positive button, styled as button text. It shows the model's
 * positiveButtonText, or the localized OK string when that text is null.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.dorvano.hr.R
import theme.LocalAppTypography

class PositiveButtonContent(private val state: PopupUIModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The fixed test tag lets UI tests find this label.
        Text(
            modifier = Modifier.testTag("positive_button"),
            style = LocalAppTypography.current.buttonText,
            text = state.positiveButtonText ?: stringResource(
                id = R.string.ok
            )
        )
    }
}
