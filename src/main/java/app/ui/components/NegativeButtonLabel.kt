/*
 * Renders a popup's negative button text as a callable object, so it can be passed to a button
 * slot built from a PopupUIModel.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.dorvano.hr.R
import theme.LocalAppTypography

/**
 * Falls back to the R.string.ok text when negativeButtonText is null, so a single-button popup
 * reads "OK".
 */
class NegativeButtonLabel(private val state: PopupUIModel) {
    @Composable
    operator fun invoke() {
        // The test tag is fixed, so tests find every popup's negative button under the same tag.
        // negativeButtonText itself defaults to the model's negative field.
        Text(
            modifier = Modifier.testTag("negative_button"),
            style = LocalAppTypography.current.buttonText,
            text = state.negativeButtonText ?: stringResource(id = R.string.ok),
        )
    }
}
